/*
 * Loads images into ImageView targets with Picasso or AQuery. loadGride9, loadCover,
 * loadCoverThumb and loadImgHead treat url as a path and prefix it with ApiSite.commonUrl_pic.
 * loadGrideOne, loadCoverBig and loadBlur load the url as given. The File methods load a local
 * file, and loadDrawPhoto loads a drawable resource.
 */
package com.fenraria.streetsport.util;

import android.content.Context;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.squareup.picasso.Picasso;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.http.ApiSite;

import java.io.File;

public class ImageLoadUtil {

	public static void loadGride9(Context cxt, String url,
			ImageView iv, int maxWidth) {
		url =ApiSite.commonUrl_pic+ url;

		AQuery aq = new AQuery(cxt);
		// Both memory and file caching are on, and maxWidth is the target width AQuery downsamples
		// to.
		aq.id(iv).image(url, true, true, maxWidth, -1);

	}

	public static void loadGrideOne(Context cxt, String url,
			ImageView iv) {

		Picasso.with(cxt).load(url).into(iv);

    
	}

	public static void loadCover(Context cxt, String url,
			ImageView iv) {
		// A blank url loads nothing and leaves the view's current image in place.
		if (StringUtil.isBlank(url) == false) {
			url =ApiSite.commonUrl_pic+ url;

			Picasso.with(cxt).load(url).into(iv);


		}
	}
	
	public static void loadCoverBig(Context cxt, String url,
			ImageView iv) {

			Picasso.with(cxt).load(url).into(iv);
	}

	public static void loadCoverThumb(Context cxt, String url,
			ImageView iv, int size) {
		if (StringUtil.isBlank(url) == false) {
			url = ApiSite.commonUrl_pic+url;
			// resize makes the decoded result exactly size by size pixels.
			Picasso.with(cxt).load(url).resize(size, size )
					.into(iv);
		}
	}

	public static void loadImgHead(Context cxt, String url,
			ImageView iv, int dmWidth) {
		if (StringUtil.isBlank(url) == false) {
			url =ApiSite.commonUrl_pic+ url;
			Picasso.with(cxt).load(url)
					.error(R.drawable.icon_me_logout_avatar)
					.resize(dmWidth, dmWidth).into(iv);
		}
	}

	public static void loadBlur(Context cxt, String url,
			ImageView iv) {

		Picasso.with(cxt).load(url)
		.into(iv);


    
	}

	public static void loadDrawPhoto(Context cxt,int resId,
			ImageView iv) {

		Picasso.with(cxt).load(resId)
				.into(iv);

	}

	public static void loadFilePhoto(Context cxt,File file,
			ImageView iv, int dmWidth) {

		Picasso.with(cxt).load(file).resize(dmWidth, dmWidth)
				.into(iv);

	}

	public static void loadFilePhoto2(Context cxt, File file,
			ImageView iv) {

		AQuery aQuery = new AQuery(cxt);
		// Memory caching is off here, while loadFileArrPic below turns it on and passes dmWidth as
		// the target width.
		aQuery.id(iv).image(file, false, 0, null);

	}
	
	public static void loadFileArrPic(Context cxt, File file,
			ImageView iv, int dmWidth) {

		AQuery aQuery = new AQuery(cxt);
		aQuery.id(iv).image(file, true,dmWidth, null);

	}

}
