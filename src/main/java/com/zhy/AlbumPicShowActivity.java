/*
 * Full-screen pager for browsing one album folder's pictures and toggling which are selected.
 * Selection lives in the static list MyAdapter.mSelectedImage and holds full paths built as folder
 * path, slash, file name. The launching intent supplies the file names, folder, starting page and
 * prior count, and its flags value sets the selection limit and whether confirming returns the
 * paths as result code 1 under the extra Path.
 */
package com.zhy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.HackyViewPager;
import com.zhy.imageloader.MyAdapter;
import com.zhy.utils.NineOldAnimUtil;

import java.util.List;

public class AlbumPicShowActivity extends BaseForAlbumActivity {
  HackyViewPager viewPager_certer;
  RelativeLayout top,bottom;
  TextView txt_back,txt_pic_sum,txt_ok;
  ImageView img_choose;
  /**
   * File names in the folder, one per page, indexed by pager position.
   */
  String [] all_path;
  /**
   * Selection limit, raised to 20 when the intent flags equal 5.
   */
  int max_choose_pic_sum = 9;
  String father_path = "";
  private int pagerPosition;
  @Override
      protected  void  onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_album_pic_show);
          manager.putActivity(this);
          // If the extras are missing the exception is caught and all_path stays null, so the
          // pager shows no pages.
          try{
            Bundle  extras = getIntent().getExtras();
            all_path = extras.getStringArray("All_Path");
            father_path = extras.getString("Father_path");
            pagerPosition = extras.getInt("pagerPosition");
          }catch(Exception e){
            e.printStackTrace();
          }
          initView();
      }
      public void initView(){
        top =(RelativeLayout) findViewById(R.id.top);
        bottom =(RelativeLayout) findViewById(R.id.bottom);
        // Alpha 200 of 255 makes the top and bottom bars partly see-through over the picture.
        top.getBackground().setAlpha(200);
        bottom.getBackground().setAlpha(200);
        img_choose = (ImageView) findViewById(R.id.img_choose);
        txt_back= (TextView)findViewById(R.id.txt_back);
        txt_pic_sum= (TextView)findViewById(R.id.txt_pic_sum);
        txt_ok= (TextView)findViewById(R.id.txt_ok);
         viewPager_certer= (HackyViewPager) findViewById(R.id.pager2);
         // The adapter reads father_path when it builds each page, so the extras must be read
         // before this runs.
         ImagePagerAdapter mAdapter=new ImagePagerAdapter(getSupportFragmentManager(),all_path);
         viewPager_certer.setAdapter(mAdapter);
         viewPager_certer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      	    //当滑动状态改变时调用
      	    @Override
      	    public void onPageScrollStateChanged(int arg0) {
      	    }
      	    //当页面滚动时调用
      	    @Override
      	    public void onPageScrolled(int arg0, float arg1, int arg2) {
      	    }
      	    //当新的页面被选中时调用
      	    @Override
      	    public void onPageSelected(int arg0) {
      	      // Shows the selected or unselected icon for the page just shown by looking up its
      	      // full path in the shared list.
      	      List<String>  url_pic=MyAdapter.mSelectedImage;
              if (!url_pic.contains(father_path+"/"+all_path[arg0])) {
                // 设置默认的图片
                img_choose.setImageResource(R.drawable.btn_add_new_post_select_pic_n);
              } else {
                // 设置选中状态的图片
                img_choose.setImageResource(R.drawable.btn_add_new_post_select_pic_p);
              }
      	    }
      	   });
         // Opens on the page whose index the caller passed as pagerPosition.
         viewPager_certer.setCurrentItem(pagerPosition);
         // Page-selected is not called when the pager already sits on this page, so the icon is set here too.
         if (mAdapter.getCount() > 0 && MyAdapter.mSelectedImage.contains(father_path+"/"+all_path[viewPager_certer.getCurrentItem()])) {
           img_choose.setImageResource(R.drawable.btn_add_new_post_select_pic_p);
         }
          int pic_sum = 0;
         try{
           // Pic_sum is the count selected before opening; zero or absent hides the counter.
           pic_sum = getIntent().getExtras().getInt("Pic_sum");
         }catch(Exception e){
           e.printStackTrace();
         }
         if(pic_sum == 0){
           txt_pic_sum.setVisibility(View.GONE);
         }else{
           txt_pic_sum.setText(pic_sum+"");   
         }
         /**
           * 触发返回事件
           * 
          */
        txt_back.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Records has_choose in preferences before leaving; the system back key in
            // onBackPressed does not.
            SM.spSaveBoolean(AlbumPicShowActivity.this, "has_choose", true);   
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out); 
          }
        });
        
        img_choose.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
           try{
             List<String>  url_pic=MyAdapter.mSelectedImage;
             int select_id = viewPager_certer.getCurrentItem();
             // E.g. folder /sdcard/DCIM and file a.jpg give /sdcard/DCIM/a.jpg, the form stored in
             // the selection list.
             String select_path = father_path+"/"+all_path[select_id];
             if (!url_pic.contains(select_path)) {
               if(getIntent().getFlags() == 5){
                 max_choose_pic_sum  = 20;
               }
                // With the default limit of 9, adding while 9 are already selected is refused with
                // a toast and the icon stays unselected.
                if (url_pic.size() == max_choose_pic_sum) {
                  SM.toast(AlbumPicShowActivity.this, "最多选取"+max_choose_pic_sum+"张图哦");
                } else {
                  // 设置选中状态的图片
                  url_pic.add(select_path);
                  // The list is changed in place; the assignment stores the same reference back.
                  MyAdapter.mSelectedImage = url_pic;
                  img_choose.setImageResource(R.drawable.btn_add_new_post_select_pic_p);
                }
              } else {
                // 设置默认的图片
                url_pic.remove(select_path);
                MyAdapter.mSelectedImage = url_pic;
               img_choose.setImageResource(R.drawable.btn_add_new_post_select_pic_n);
             }
             // The counter then shows the new selection size, hidden at zero.
             int pic_sum = url_pic.size();
             if(pic_sum == 0){
               txt_pic_sum.setVisibility(View.GONE);
             }else{
               txt_pic_sum.setVisibility(View.VISIBLE);
               txt_pic_sum.setText(pic_sum+"");   
             }
             NineOldAnimUtil.addAnimation(img_choose);
          } catch (Exception e) {
            e.printStackTrace();
          }
          }
        });
        
       txt_ok.setOnClickListener(new View.OnClickListener() {
         @Override
          public void onClick(View v) {
            try{
              List<String>  url_pic=MyAdapter.mSelectedImage;
              // Confirming with nothing selected adds the picture on screen, so an empty selection
              // still picks the current page.
              if(url_pic.size() == 0 ){
                // 未选图片时默认选中当前页，设置选中状态的图片
                img_choose.setImageResource(R.drawable.btn_add_new_post_select_pic_p);
                int select_id = viewPager_certer.getCurrentItem();
                String select_path = father_path+"/"+all_path[select_id];
                if (!url_pic.contains(select_path)) {
                 url_pic.add(select_path);
                 MyAdapter.mSelectedImage = url_pic;  
                }
              }
              // 打包成Intent并返回
              if(getIntent().getFlags() == 5){
                Intent intent = new Intent();
                intent.putExtra("Path", url_pic.toArray(new String[url_pic.size()]));
                setResult(1, intent);
                finish();  
              }else if(getIntent().getFlags() == 3){
                Intent intent = new Intent();
                intent.putExtra("Path", url_pic.toArray(new String[url_pic.size()]));
                setResult(1, intent);
                finish();  
              }else if(getIntent().getFlags() == 6){

              }else if(getIntent().getFlags() == 7){
                Intent intent = new Intent();
                intent.putExtra("Path", url_pic.toArray(new String[url_pic.size()]));
                setResult(1, intent);
                finish();
              }
              
            }catch(Exception e){
              e.printStackTrace();
            }
            }
          });
           
      }
      

       @Override
       public void onBackPressed() {
           super.onBackPressed();
           // Uses the same slide-out animation as the on-screen back button.
           overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);   
          }

	
	/*适配器*/
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		public String[] fileList;
		public ImagePagerAdapter(FragmentManager fm, String[] fileList) {
			super(fm);
			this.fileList = fileList;
		}
		@Override
		public int getCount() {
			// Zero pages when the file list is null.
			return fileList == null ? 0 : fileList.length;
		}
		@Override
		public Fragment getItem(int position) {
		  // Each page is a detail fragment for one picture's full path; the state adapter lets
		  // fragments far off screen be destroyed and rebuilt later.
		  String url =father_path+"/"+fileList[position];
		  return AlbumPicDetailFragment.newInstance(url);
		}
	}
}
