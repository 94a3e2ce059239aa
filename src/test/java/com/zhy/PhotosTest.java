/*
 * Drives the photo picker, preview, crop, upload and full-screen pager screens under Robolectric
 * with native graphics, so bitmaps hold real pixels. Before each test a Gallery provider is
 * registered under the media store's authority and external storage is reported mounted. photo()
 * writes a PNG into the cache dir and adds the row that the picker queries. MyAdapter's static
 * selection list is shared by the picker, the preview and the assertions, so it is reset each
 * time. The upload and pager tests talk to the StubBackend that the class rule runs around all of
 * the class's tests.
 */
package com.zhy;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.bean.res.FileUploadRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.http.JsonTask;
import com.fenraria.streetsport.util.ImagetSaveUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.zhy.imageloader.MyAdapter;
import com.zhy.media.FileUtil;
import com.zhy.media.ImageUtil;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.fenraria.streetsport.StubBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {
    /**
     * As a static ClassRule, one backend serves every test of the class and wraps the whole class
     * rather than each test.
     */
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's media store as far as the picker reads it: one row a picture. */
    public static class Gallery extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so the rows live only as long as this
            // provider instance.
            db = SQLiteDatabase.create(null);
            // Column names match the MediaStore.Images.Media constants (DATA is _data, MIME_TYPE
            // is mime_type, DATE_MODIFIED is date_modified), so the picker's projection and sort
            // order work unchanged.
            db.execSQL("create table images (_id integer primary key, _data text, mime_type text, date_modified integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri is ignored, so every uri under the authority reads the same table.
            // Projection, selection and order go straight to SQLite.
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the uri; SQLiteDatabase.insert gives -1 when the row
            // could not be added.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void aDeviceWithAGallery() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fresh provider is registered for each test, so every test starts with an empty
        // gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // as the callers do before they open the picker
        MyAdapter.mSelectedImage = new ArrayList<String>();
    }

    /** Writes a PNG, its left half one colour and its right half another. */
    private static File picture(File file, int width, int height, int left, int right) throws IOException {
        // The DCIM/<folder> directories under the cache dir do not exist until the first photo is
        // written.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with left first, then the rectangle from width/2 to width is
        // painted over it. For 600x300 this gives columns 0 to 299 in left and 300 to 599 in
        // right.
        bitmap.eraseColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        new Canvas(bitmap).drawRect(width / 2f, 0, width, height, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so colours read back exact; the quality of 100 is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A photo in the gallery's folder, taken the given number of minutes ago. */
    private String photo(String folder, String name, int minutesAgo) throws IOException {
        // The parent directory's name is the folder the picker shows. Every gallery photo is 40x30
        // and grey, so only its name and time tell it apart.
        File file = picture(new File(app.getCacheDir(), "DCIM/" + folder + "/" + name), 40, 30, Color.GRAY, Color.GRAY);
        // For minutesAgo 30 this is 1,800,000 ms before now. The long 60000L keeps the product
        // from overflowing int.
        long taken = System.currentTimeMillis() - minutesAgo * 60000L;
        // File time and row time are set alike, so the order is the same whichever one the picker
        // reads.
        file.setLastModified(taken);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_MODIFIED counts seconds, while taken counts milliseconds.
        row.put(MediaStore.Images.Media.DATE_MODIFIED, taken / 1000);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    private static Bitmap decode(byte[] picture) {
        return BitmapFactory.decodeByteArray(picture, 0, picture.length);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private ChoosePicActivity picker(int mode) throws InterruptedException {
        Intent intent = new Intent(app, ChoosePicActivity.class);
        // The picker reads its mode from the intent's flags. These tests use 3 to tick several
        // photos and 1 for a single pick that returns at once.
        intent.setFlags(mode);
        ChoosePicActivity picker = Robolectric.buildActivity(ChoosePicActivity.class, intent).setup().get();
        // The grid gets its adapter only once the gallery scan is done, so this polls for that
        // instead of idling once.
        waitFor(() -> grid(picker).getAdapter() != null);
        return picker;
    }

    private static GridView grid(ChoosePicActivity picker) {
        return (GridView) picker.findViewById(R.id.id_gridView);
    }

    /** The names the grid shows, in order. */
    private static String[] shown(ChoosePicActivity picker) {
        GridView grid = grid(picker);
        String[] names = new String[grid.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) grid.getAdapter().getItem(i);
        }
        return names;
    }

    /** Taps a view of the grid's picture at position: its tick or the picture itself. */
    private static void tapInGrid(ChoosePicActivity picker, int position, int id) {
        GridView grid = grid(picker);
        // getView with a null convertView inflates a fresh cell bound to that position. Clicking
        // it runs the same listener as the cell on screen, without a layout pass.
        grid.getAdapter().getView(position, null, grid).findViewById(id).performClick();
        idle();
    }

    private static String badge(Activity activity) {
        TextView badge = (TextView) activity.findViewById(R.id.txt_pic_sum);
        // A hidden badge gives "" so a test can tell "nothing picked" from a count.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static String[] returnedPaths(Activity activity) {
        // Paths are read only after the screen has finished with result code 1; they come as a
        // string array under "Path".
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringArrayExtra("Path");
    }

    @Test
    public void picksSeveralPhotosFromAFolderOfTheGallery() throws Exception {
        // The photos are created out of time order. Camera gets three and Screenshots two, so the
        // first grid must be c (5 min), a (10), b (20).
        String older = photo("Screenshots", "older.png", 30);
        photo("Camera", "b.png", 20);
        photo("Camera", "c.png", 5);
        photo("Camera", "a.png", 10);
        String newer = photo("Screenshots", "newer.png", 1);

        ChoosePicActivity picker = picker(3);
        // the folder with the most pictures first, newest first
        assertArrayEquals(new String[]{"c.png", "a.png", "b.png"}, shown(picker));

        tap(picker, R.id.id_choose_dir);
        PopupWindow folders = shadowOf(app).getLatestPopupWindow();
        assertTrue(folders.isShowing());
        ListView list = (ListView) folders.getContentView().findViewById(R.id.id_list_dir);
        assertEquals(2, list.getAdapter().getCount());
        View screenshots = list.getAdapter().getView(0, null, list);
        assertEquals("Screenshots", ((TextView) screenshots.findViewById(R.id.id_dir_item_name)).getText().toString());
        // The count row shows the folder's number of pictures with the suffix 张.
        assertEquals("2张", ((TextView) screenshots.findViewById(R.id.id_dir_item_count)).getText().toString());
        // performItemClick runs the list's item listener, which must close the popup, rename the
        // folder button and refill the grid.
        list.performItemClick(screenshots, 0, 0);
        idle();
        assertFalse(folders.isShowing());
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.id_choose_dir)).getText().toString());
        assertArrayEquals(new String[]{"newer.png", "older.png"}, shown(picker));

        // Older (position 1) is ticked before newer (position 0). The paths come back older,
        // newer, the order of ticking rather than of the grid.
        tapInGrid(picker, 1, R.id.id_item_select);
        tapInGrid(picker, 0, R.id.id_item_select);
        assertEquals("2", badge(picker));
        tap(picker, R.id.txt_ok);
        assertArrayEquals(new String[]{older, newer}, returnedPaths(picker));
    }

    @Test
    public void previewsAPhotoFullScreenAndSelectsIt() throws Exception {
        photo("Camera", "a.png", 2);
        String b = photo("Camera", "b.png", 1);
        ChoosePicActivity picker = picker(3);

        // Tapping the picture rather than its tick starts the preview for a result. Robolectric
        // does not start it, so the test builds it from that intent.
        tapInGrid(picker, 0, R.id.id_item_image);
        Intent toPreview = shadowOf(picker).getNextStartedActivityForResult().intent;
        AlbumPicShowActivity preview = Robolectric.buildActivity(AlbumPicShowActivity.class, toPreview).setup().get();
        // Position 0 is b, the newest; nothing is selected yet, so the badge is hidden.
        assertEquals("", badge(preview));
        tap(preview, R.id.img_choose);
        assertEquals("1", badge(preview));
        tap(preview, R.id.txt_ok);
        assertArrayEquals(new String[]{b}, returnedPaths(preview));

        // the picker hands the choice on to its caller
        shadowOf(picker).receiveResult(toPreview, 1, shadowOf(preview).getResultIntent());
        assertArrayEquals(new String[]{b}, returnedPaths(picker));
    }

    @Test
    public void atMostNinePhotosAreSelectedInTheGridAndInThePreview() throws Exception {
        // Photo i is i minutes old, so position i of the grid holds i.png and position 9 is the
        // oldest.
        for (int i = 0; i < 10; i++) {
            photo("Camera", i + ".png", i);
        }
        ChoosePicActivity picker = picker(3);
        // The tenth tick must be refused with a toast, leaving the count at 9.
        for (int i = 0; i < 10; i++) {
            tapInGrid(picker, i, R.id.id_item_select);
        }
        assertEquals("最多选取9张图片了", ShadowToast.getTextOfLatestToast());
        assertEquals("9", badge(picker));

        // Choosing the unticked tenth photo in the preview is refused too, with the preview's own
        // toast text. The shared static list still holds 9.
        tapInGrid(picker, 9, R.id.id_item_image);
        Intent toPreview = shadowOf(picker).getNextStartedActivityForResult().intent;
        AlbumPicShowActivity preview = Robolectric.buildActivity(AlbumPicShowActivity.class, toPreview).setup().get();
        tap(preview, R.id.img_choose);
        assertEquals("最多选取9张图哦", ShadowToast.getTextOfLatestToast());
        assertEquals(9, MyAdapter.mSelectedImage.size());
    }

    @Test
    public void picksOnePhotoAndCropsItToTheAskedSize() throws Exception {
        String wide = photo("Camera", "wide.png", 1);
        // Rewriting the file after its row was added keeps the path but makes it a 600x300
        // picture, red on the left and blue on the right.
        picture(new File(wide), 600, 300, Color.RED, Color.BLUE);
        ChoosePicActivity picker = picker(1);
        // In mode 1 tapping the picture finishes the picker at once, and "Path" carries a single
        // string rather than an array.
        tapInGrid(picker, 0, R.id.id_item_image);
        assertTrue(picker.isFinishing());
        assertEquals(1, shadowOf(picker).getResultCode());
        String picked = shadowOf(picker).getResultIntent().getStringExtra("Path");
        assertEquals(wide, picked);

        // as the profile screen asks for a square head picture
        Intent toCrop = new Intent(app, CropImageActivity.class);
        toCrop.putExtra("Path", picked);
        toCrop.putExtra(CropImageActivity.EXTRA_OUTPUTX, 200);
        toCrop.putExtra(CropImageActivity.EXTRA_OUTPUTY, 200);
        // The output is asked as 200x200 with a MARGIN of 5.
        toCrop.putExtra("MARGIN", 5);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        // Idling lets the crop screen finish the work it posted while loading before select is
        // tapped.
        idle();
        tap(crop, R.id.crop_select);
        // The crop answers with result code 2 and leaves its bitmap in the static itbmp rather
        // than in the result intent.
        assertEquals(2, shadowOf(crop).getResultCode());
        Bitmap square = CropImageActivity.itbmp;
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        // the middle of the picture: red on the left, blue on the right
        assertEquals(Color.RED, square.getPixel(20, 100));
        assertEquals(Color.BLUE, square.getPixel(180, 100));

        File saved = new File(app.getCacheDir(), "crop.jpg");
        // JPEG is lossy, so after the save only the size is checked, not the pixels.
        new ImagetSaveUtil().saveBitmapToJpegFile(square, saved.getPath());
        Bitmap read = decode(Files.readAllBytes(saved.toPath()));
        assertEquals(200, read.getWidth());
        assertEquals(200, read.getHeight());
    }

    @Test
    public void uploadsAPhotoScaledDownAndReadsItBack() throws Exception {
        File original = picture(new File(app.getCacheDir(), "DCIM/Camera/big.png"), 1440, 960, Color.RED, Color.BLUE);
        // The extension is passed from the path. The scaled file is expected to halve 1440x960 to
        // 720x480, keeping the 3:2 shape.
        File scaled = ImageUtil.getScaledImageFileWithMD5(original, FileUtil.getExtensionName(original.getPath()));
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The file goes under the form field file_1; the answer names where it is stored as
        // file_path.
        params.put("file_1", scaled);
        String[] answer = new String[1];
        new JsonTask(app, ApiSite.file_upload, new JsonTask.JsonCallBack() {
            @Override
            public void getJsonCallBack(int tag, String str_json) {
                // The callback fills a one-slot array because the lambda below can only read an
                // effectively final local; waitFor polls it.
                answer[0] = str_json;
            }

            @Override
            public void getError(int tag) {
            }
        }, 1, false).asyncJson(params, true);
        waitFor(() -> answer[0] != null);

        FileUploadRes res = JsonUtil.from(answer[0], FileUploadRes.class);
        // A status of 1 is the success the stored path depends on.
        assertEquals(1, res.getStatus());
        // The stored file is fetched directly with a plain OkHttpClient. Its bytes must equal the
        // scaled file, so the upload must not re-encode it.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiSite.commonUrl_pic + res.getFile_path()).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(scaled.toPath()), stored);
        Bitmap read = decode(stored);
        assertEquals(720, read.getWidth());
        assertEquals(480, read.getHeight());
    }

    @Test
    public void showsTheServersPicturesFullScreen() throws Exception {
        File small = picture(new File(app.getCacheDir(), "small.png"), 30, 20, Color.RED, Color.RED);
        File large = picture(new File(app.getCacheDir(), "large.png"), 60, 40, Color.BLUE, Color.BLUE);
        // storeFile puts the bytes on the test server and gives back the URLs the pager loads.
        String[] urls = {backend.server.storeFile("small.png", Files.readAllBytes(small.toPath())),
                backend.server.storeFile("large.png", Files.readAllBytes(large.toPath()))};
        Intent intent = new Intent(app, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        // image_index is 0-based, so 1 opens the second picture and the indicator reads "2/2".
        intent.putExtra("image_index", 1);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());

        ViewGroup pages = (ViewGroup) pager.findViewById(R.id.pager);
        // Picasso hands the pictures over in batches, 200 ms of the clock apart
        waitFor(() -> {
            // Each poll moves the main looper's clock on by 50 ms, so Picasso's delayed batches
            // run. Without it the pictures would never reach the pages.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return widths(pages).size() == 2;
        });
        // Widths 30 and 60 tell which picture a page holds. A set is used because the order of the
        // pager's children is not what is tested.
        assertEquals(new HashSet<Integer>(Arrays.asList(30, 60)), widths(pages));
    }

    /** The widths of the pictures that the pager's pages show. */
    private static Set<Integer> widths(ViewGroup pages) {
        Set<Integer> widths = new HashSet<Integer>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView image = (ImageView) pages.getChildAt(i).findViewById(R.id.image);
            // A page still loading holds no BitmapDrawable and is skipped, so the set grows as
            // pictures arrive.
            if (image.getDrawable() instanceof BitmapDrawable) {
                widths.add(((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            }
        }
        return widths;
    }
}
