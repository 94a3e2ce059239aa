/*
 * Shows one project's detail screen. It reads the project id from the launching intent, posts it
 * with the stored token and member id to the project-info endpoint, and fills the header,
 * organizer card, photo pager, joined-member row and pending-member row from the reply. The join,
 * report and collect actions each post their own request. A successful join and any
 * "ProjectChange" broadcast both rerun the same load, so the screen redraws from fresh data.
 * Fields carry state from the load to later clicks: the chat group id, the share picture, the
 * photo URL list and the can_chat flag.
 */
package com.fenraria.streetsport.activity.discover.appointment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.chat.ChatActivity;
import com.fenraria.streetsport.activity.circle.ShareProjectlActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.bean.condition.ProjectCondition;
import com.fenraria.streetsport.bean.condition.ReportCondition;
import com.fenraria.streetsport.bean.condition.doCollectCondition;
import com.fenraria.streetsport.bean.model.MemberInfoModel;
import com.fenraria.streetsport.bean.model.ProjectInfoModel;
import com.fenraria.streetsport.bean.model.ProjectMemberInjoin;
import com.fenraria.streetsport.bean.model.ProjectPhotoModel;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.DoCollectRes;
import com.fenraria.streetsport.bean.res.ProjectDetailRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.zhy.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 项目详情内页Activity
 */
public class AppointmentDetailActivity extends BaseActivity{
	ImageView img_add_artical;
	ImageView img_type;
	ImageView img_collect;
	TextView txt_name;
	TextView txt_height;
	TextView txt_attend;
	TextView txt_chat;
	TextView txt_report;
	TextView txt_weight;
	TextView txt_age;
	TextView txt_hoby;
	TextView txt_sign;
	TextView txt_title;
	TextView txt_type;
	TextView txt_address;
	TextView txt_time;
	TextView txt_people_sum;
	TextView txt_money;
	TextView txt_introduct;
	TextView project_sex;
	TextView project_age;
	TextView project_level;
	LinearLayout ly_member;
	TextView txt_injoin;
	LinearLayout ly_member_oncheck;
	LinearLayout ly_oncheck;
	/**
	 * Set from the "project_id" extra in onCreate and sent with every request this screen makes.
	 */
	String project_id ="";
	String peoject_owner=""; //创建人ID
	ViewPager mTopViewPage;//顶部页
	RelativeLayout ly_top_pic;
	/**
	 * Set to true when the current user is the creator (initValue) or is in the joined member list
	 * (initMember); the chat button checks it.
	 */
	boolean can_chat = false; //是否能发起聊天 true可以，false不可以
	/**
	 * Expects an Activity context, because the transition call after startActivity casts it. The
	 * id travels as the "project_id" extra that onCreate reads back.
	 */
	public static void start(Context mContext,String project_id){
		Intent intent =new Intent(mContext, AppointmentDetailActivity.class);
		intent.putExtra("project_id", project_id);
		mContext.startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_appointment_detail);
		super.onCreate(savedInstanceState);
		// getExtras() must carry "project_id"; start() is the launcher that supplies it.
		project_id = getIntent().getExtras().getString("project_id");
		initView();
		// First load; later reloads come from the receiver below and from a successful join.
		getProject();
		//项目变更广播，收到后重新加载项目
        broadcastReceiver_new_message =new BroadcastReceiver() {
			@Override
			public void onReceive(Context arg0, Intent arg1) {
				getProject();
			}
		};
		IntentFilter intentFilter_tips_02 = new IntentFilter();  
		intentFilter_tips_02.addAction("ProjectChange");   
		// Any broadcast with action "ProjectChange" triggers a full reload of this project.
		registerReceiver(broadcastReceiver_new_message, intentFilter_tips_02);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate so the receiver does not outlive this screen.
		unregisterReceiver(broadcastReceiver_new_message);
	}
	
	@Override
	public void initView() {
		((TextView)findViewById(R.id.txt_title)).setText("项目详情");
		//项目分享
		img_add_artical =(ImageView)findViewById(R.id.img_add_artical);
		img_add_artical.setImageResource(R.drawable.nav_share_icon);
		img_add_artical.setVisibility(View.VISIBLE);
		txt_name = (TextView)findViewById(R.id.txt_name);
		txt_height = (TextView)findViewById(R.id.txt_height);
		txt_attend= (TextView)findViewById(R.id.txt_attend);
		txt_weight = (TextView)findViewById(R.id.txt_weight);
		txt_age = (TextView)findViewById(R.id.txt_age);
		txt_hoby = (TextView)findViewById(R.id.txt_hoby);
		txt_sign = (TextView)findViewById(R.id.txt_sign);
		txt_chat = (TextView)findViewById(R.id.txt_chat);
		//----------顶部图库-------------//
		 mTopViewPage = (ViewPager) findViewById(R.id.topViewPage);
		 RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mTopViewPage.getLayoutParams();
		 // Gives the photo pager a 16:9 box: with screenWidth 1080 the height is 1080*9/16 = 607
		 // after integer division.
		 lp.height = (ScreenUtil.screenWidth*9)/16;
		 mTopViewPage.setLayoutParams(lp);
		//-----------------------------//
		ly_member_oncheck = (LinearLayout)findViewById(R.id.ly_member_oncheck);
		ly_oncheck = (LinearLayout)findViewById(R.id.ly_oncheck);
		txt_title = (TextView)findViewById(R.id.txt_title2);
		txt_type = (TextView)findViewById(R.id.txt_type);
		img_type = (ImageView)findViewById(R.id.img_type);
		txt_address = (TextView)findViewById(R.id.txt_address);
		txt_time = (TextView)findViewById(R.id.txt_time);
		txt_people_sum = (TextView)findViewById(R.id.txt_people_sum);
		txt_money = (TextView)findViewById(R.id.txt_money);
		txt_introduct = (TextView)findViewById(R.id.txt_introduct);
		project_sex = (TextView)findViewById(R.id.project_sex);
		project_age = (TextView)findViewById(R.id.project_age);
		project_level = (TextView)findViewById(R.id.project_level);
		ly_member = (LinearLayout)findViewById(R.id.ly_member);
		txt_injoin = (TextView)findViewById(R.id.txt_injoin);
		txt_report= (TextView)findViewById(R.id.txt_report);
		//点击报名
		txt_injoin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A stored token equal to "no_value" is treated as not logged in, so the user is
				// sent to login instead of joining.
				if(SM.spLoadString(AppointmentDetailActivity.this, "Token").equals("no_value")){
					SM.toast(AppointmentDetailActivity.this, "尚未登录，请先登录");
					LoginActivity.start(AppointmentDetailActivity.this);
				}else{
					doJoin();
				}
			}
		});
		//点击举报
		txt_report.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialoReport();
			}
		});
				
		// The icon shown here is set by initValue after a load and by doCollect from the server's
		// reply.
		img_collect = (ImageView)findViewById(R.id.img_collect2);
		img_collect.setVisibility(View.VISIBLE);
		img_collect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(SM.spLoadString(AppointmentDetailActivity.this, "Token").equals("no_value")){  //未登录
					SM.toast(AppointmentDetailActivity.this, "尚未登录，请先登录");
					LoginActivity.start(AppointmentDetailActivity.this);
				} else{
					doCollect();
				}
				

			}
		});
	}
	
	/**
	 * Fills the project header and wires the share and chat buttons. It runs on every successful
	 * load, so each load replaces these listeners and refreshes the group id.
	 */
	public void initValue(final ProjectInfoModel project_info){
	  txt_title.setText(project_info.getProject_topic());
	  txt_type.setText(project_info.getProject_type_name());
	  txt_address.setText(project_info.getProject_address());
	  txt_time.setText(project_info.getProject_time_str()); 
	  txt_people_sum.setText(project_info.getProject_person_limit()+"人");
	  txt_money.setText(project_info.getProject_pay_type());
	  txt_introduct.setText("说明："+project_info.getProject_remark());
	  ImageLoadUtil.loadImgHead(this, project_info.getProject_type_icon(), img_type,40);
	
      project_sex.setText("性别"+project_info.getProject_sex()); //性别
      project_age.setText(" 年龄"+project_info.getProject_age()); //年龄
      project_level.setText(" 水平"+project_info.getProject_level());  //水平
      //点击分享按钮
      img_add_artical.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// share_pic is read at tap time, so this passes whatever initMemberPic last stored,
			// not the value at the time this listener was set.
			ShareProjectlActivity.start(AppointmentDetailActivity.this, project_id,project_info,share_pic);
		}
	});
      // Kept in a field because the chat click and both member-row clicks read it later.
      project_wechat_group_id = project_info.getProject_wechat_group_id();
      //点击发起群聊
      txt_chat.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			if(SM.spLoadString(AppointmentDetailActivity.this, "Token").equals("no_value")){  //未登录
				SM.toast(AppointmentDetailActivity.this, "尚未登录，请先登录");
				LoginActivity.start(AppointmentDetailActivity.this);
			}else if(!can_chat){
				SM.toast(AppointmentDetailActivity.this, "尚未报名，请先报名！");
			}else{
				Intent intent = new Intent(AppointmentDetailActivity.this,ChatActivity.class);
			    intent.putExtra("userId",project_wechat_group_id);
			    // The group id goes in the "userId" extra together with chatType 2 for the group
			    // chat started here.
			    intent.putExtra("chatType", 2);
			    startActivity(intent);
			}
		}
	});
      //判断自己是不是创建者；如果是创建者，则可以发起群聊
      if(project_info.getProject_member_id().equals(SM.spLoadString(this, "ID"))){
    	  can_chat = true;
      }
      //判断是否已经收藏了
      if(project_info.isIs_collected()){
    	  // Only the collected icon is set here; otherwise the icon currently shown is left
    	  // unchanged.
    	  img_collect.setImageResource(R.drawable.nav_mark_active_icon_ok);
      }
	}
	
	/**
	 * 填充发起者信息
	 */
	public void initMemberInfo(MemberInfoModel data){
		txt_name.setText(data.getMember_name());
		txt_age.setText("年龄："+data.getMember_age()+"岁");
		txt_height.setText("身高："+data.getMember_height()+"cm ");
		txt_weight.setText("体重："+data.getMember_weight()+"kg ");
		txt_hoby.setText("爱好："+data.getMember_love());
		// A blank signature hides the line instead of showing an empty row.
		if(StringUtil.isBlank(data.getMember_info())){
			txt_sign.setVisibility(View.GONE);
		}else{
			txt_sign.setText(data.getMember_info());
		}
		txt_attend.setText(data.getMember_attend_probability());
		//记录创建人id
		peoject_owner =data.getMember_id();
		
	}
	//分享图片
	private String share_pic ="";
	/**
	 * 填充图片信息
	 */
	public void initMemberPic(List<ProjectPhotoModel> member_photo){
		// An empty list makes get(0) throw; the catch keeps share_pic as it was, and the pager is
		// still set up, with no pages.
		try{
		    share_pic = member_photo.get(0).getPp_photo();
		}catch(Exception e){
			
		}
		
		//定义PagerAdapter
		ImagePageAdapter  adapter_pager =new ImagePageAdapter(member_photo);
		//填充项目列表
		mTopViewPage.setAdapter(adapter_pager);

	}
	
	/**
	 * 填充成员信息
	 */
	public void initMember(List<ProjectMemberInjoin> datas){
		// Clearing first keeps each reload from stacking duplicate avatars.
		ly_member.removeAllViews();
		String user_id = SM.spLoadString(this, "ID");
		for(int i=0;i<datas.size();i++){
			View view = getLayoutInflater().inflate(R.layout.view_head, null);
			ImageView img_head = (ImageView)view.findViewById(R.id.img_head);
			ImageLoadUtil.loadImgHead(this, datas.get(i).getPm_member_face(), img_head,120);
			ly_member.addView(view);
			// Finding the current user among joined members enables group chat.
			if(datas.get(i).getPm_member_id().equals(user_id)){
				can_chat = true;
			}
		}
		// Tapping the row opens the full member screen with the project id and group id.
		ly_member.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ProjectMemberActivity.start(AppointmentDetailActivity.this, project_id,project_wechat_group_id);
			}
		});
	}
	/**
	 * Chat group id from the latest load; it stays empty until initValue runs.
	 */
	String project_wechat_group_id ="";
	private void imageBrower(int position, List<String> urls) {
        // Copies the list into an array for the "image_urls" extra; "image_index" picks the page
        // to start on.
        String[] urls2 = new String[urls.size()];
        for(int i=0;i<urls.size();i++){
        	urls2[i]=urls.get(i);
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
	/**
	 * Photo URLs in pager order, shared with the pager's click handlers; each new adapter clears
	 * and refills it.
	 */
	List<String> imgs =new ArrayList<>();
	/**
	 * 网络请求
	 */
   	private void getProject(){
   		// Posts the stored token, member id and project id as JSON to the project-info endpoint.
   		ProjectCondition condition =new ProjectCondition();
   		condition.setToken(SM.spLoadString(this,"Token"));
   		condition.setMember_id(SM.spLoadString(this,"ID"));
   		condition.setProject_id(project_id);
   		String josn = JsonUtil.parse(condition);
   		OkHttpUtils.postString()
		  .url(ApiSite.project_info)
		  .content(josn)
		  .build()
		  .execute(this, true, new StringCallback() {
						@Override
						public void onError(Request arg0, Exception arg1) {
							
						}
						@Override
						public void onResponse(String response) {
							try{
								        System.out.println("=response==="+response);
								        ProjectDetailRes res  = JsonUtil.from(response, ProjectDetailRes.class);
										// Only status 1 fills the screen; any other status shows
										// the server's message in a toast.
										if(res.getStatus()==1){
										initValue(res.getProject_info());
										initMemberInfo(res.getMember_info());
										initMemberPic(res.getProject_photo());
										initMember(res.getMember_lists());
										// A null pending list throws here and lands in the catch
										// below, after the other sections have already been
										// filled.
										if(res.getMember_oncheck_lists().size()!=0){
											ly_member_oncheck.setVisibility(View.VISIBLE);
											initMemberCheck(res.getMember_oncheck_lists());
										}else{
											ly_member_oncheck.setVisibility(View.GONE);
										}
									}else{
										SM.toast(AppointmentDetailActivity.this, res.getMessage()+"");
									}
								}catch(Exception e){
									e.printStackTrace();
								}
						}
				});
   	}
   	
   	/**
	 * 填充待审核成员信息
	 */
	public void initMemberCheck(final List<ProjectMemberInjoin> team_member){
		// Uses the same clear-then-inflate steps as initMember, but pending members do not enable
		// chat.
		ly_oncheck.removeAllViews();
		for(int i=0;i<team_member.size();i++){
		  View head = getLayoutInflater().inflate(R.layout.view_head, null);
		  ImageView img_head = (ImageView)head.findViewById(R.id.img_head);
		  ImageLoadUtil.loadImgHead(AppointmentDetailActivity.this, team_member.get(i).getPm_member_face(), img_head,120);
		  ly_oncheck.addView(head);
		}
		// Opens the same member screen as the joined-member row.
		ly_oncheck.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ProjectMemberActivity.start(AppointmentDetailActivity.this, project_id,project_wechat_group_id);
			}
		});
	}
	
	/**
	 * 网络请求
	 */
   	private void doJoin(){
   		// Sends a join request. On status 1 it reloads the project so the member rows and chat
   		// permission show the new state. The server message is shown for every reply that parses.
   		ProjectCondition condition =new ProjectCondition();
   		condition.setProject_id(project_id);
   		condition.setToken(SM.spLoadString(AppointmentDetailActivity.this,"Token"));
   		condition.setMember_id(SM.spLoadString(AppointmentDetailActivity.this,"ID"));
   		String josn = JsonUtil.parse(condition);
   		OkHttpUtils.postString()
		  .url(ApiSite.apply_join_project)
		  .content(josn)
		  .build()
		  .execute(this, true, new StringCallback() {
						@Override
						public void onError(Request arg0, Exception arg1) {
						}
						@Override
						public void onResponse(String response) {
							try{
								 CommonRes res  = JsonUtil.from(response, CommonRes.class);
								 if(res.getStatus()==1){
									 getProject();
								 }
								 SM.toast(AppointmentDetailActivity.this, res.getMessage()+"");
								}catch(Exception e){
									e.printStackTrace();
								}
						}
				});
   	}
   	
   	public void dialoReport(){
   		try{
   			// Builds a new report dialog on each call; the chosen reason is read only when OK is
   			// tapped.
   			final Dialog dialog =new Dialog(this, R.style.msg_dialog);
   			dialog.setContentView(R.layout.view_report_project);
   			dialog.show();
   			TextView txt_title = (TextView)dialog.findViewById(R.id.txt_title);
   			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)txt_title.getLayoutParams();
   			// Sizes the title to 70% of the screen width, e.g. 756 px on a 1080-wide screen.
   			lp.width=(int)(ScreenUtil.screenWidth*0.7);
   			txt_title.setLayoutParams(lp);
   			TextView txt_cancle = (TextView)dialog.findViewById(R.id.txt_cancle);
   			TextView txt_ok = (TextView)dialog.findViewById(R.id.txt_ok);
   			final RadioButton radio0 = (RadioButton)dialog.findViewById(R.id.radio0);
   			txt_cancle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
   			txt_ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					// Login is checked after the dialog closes, so a logged-out user picks a
					// reason and is then sent to login without a report being sent.
					if(SM.spLoadString(AppointmentDetailActivity.this, "Token").equals("no_value")){
						SM.toast(AppointmentDetailActivity.this, "尚未登录，请先登录");
						LoginActivity.start(AppointmentDetailActivity.this);
					}else{
						// radio0 maps to "放鸽子"; any other selection, or none, sends "不和谐".
						if(radio0.isChecked()){
							report("放鸽子");
						}else{
							report("不和谐");
						}
					}
				}
			});
   		}catch(Exception e){
   			e.printStackTrace();
   		}
   	}
   	
   	
   	/**
   	 * Posts the chosen reason with the project id and user ids; the server message is shown
   	 * whatever the status.
   	 */
   	private void report(String report_info){
   		ReportCondition condition =new ReportCondition();
   		condition.setProject_id(project_id);
   		condition.setToken(SM.spLoadString(this,"Token"));
   		condition.setMember_id(SM.spLoadString(this,"ID"));
   		condition.setReport(report_info);
   		String josn = JsonUtil.parse(condition);
   		OkHttpUtils.postString()
		  .url(ApiSite.report_project)
		  .content(josn)
		  .build()
		  .execute(this, true, new StringCallback() {
						@Override
						public void onError(Request arg0, Exception arg1) {
						}
						@Override
						public void onResponse(String response) {
							try{
								 CommonRes res  = JsonUtil.from(response, CommonRes.class);
								 SM.toast(AppointmentDetailActivity.this, res.getMessage()+"");
								}catch(Exception e){
									e.printStackTrace();
								}
						}
				});
   	}
   	
   	
   	
	/**
	 * 自定义的PagerAdapter
	 */
	public class ImagePageAdapter extends PagerAdapter {
		/**
		 * One prebuilt view per photo, indexed by page position.
		 */
		List<View> imageList = new ArrayList<View>();
		List<ProjectPhotoModel> data ;
	    /**
	     * Builds every page view up front and refills the shared imgs list, so imageBrower gets
	     * the URLs of the latest load.
	     */
	    public ImagePageAdapter(List<ProjectPhotoModel> data) {
	    	this.data=data;
	    	//重新加载时先清空旧的图片地址
	    	imgs.clear();
	    	for(int i=0;i<data.size();i++){
	    		ImageView imageView = new ImageView(AppointmentDetailActivity.this);
	    		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	    		ImageLoadUtil.loadCover(AppointmentDetailActivity.this, data.get(i).getPp_photo(), imageView);
	    		imageList.add(imageView);
	    		imgs.add(data.get(i).getPp_photo());
	    		// Copy of i fixed for this view's click listener.
	    		final int index = i;
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// The browser opens at the image whose page was tapped.
						imageBrower(index, imgs);
					}
				});
	    	}	    
	    }
	    @Override
	    public int getCount() {
	        // The page count follows the photo list, which matches imageList because both are
	        // filled in the same loop.
	        return data.size();
	    }
	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        // instantiateItem returns the view itself, so an identity check is enough.
	        return view == object;
	    }
	    @Override
	    public Object instantiateItem(ViewGroup container, int position) {
	        // Reuses the prebuilt view instead of creating a new one; destroyItem removes it
	        // again.
	        container.addView(imageList.get(position));
	        return imageList.get(position);
	    }
	 
	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	        container.removeView(imageList.get(position));
	    }
	}
	
	/**
	 * Sends a collect request of type "project". The reply's is_collected field tells whether the
	 * project is now collected, and that decides the icon and toast.
	 */
	private void doCollect(){
		doCollectCondition condition = new doCollectCondition();
		condition.setMember_id(SM.spLoadString(this, "ID"));  //会员ID
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setCollection_type("project"); //收藏类别
		condition.setCollection_primary_id(project_id);//收藏的资源ID
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString()  //post 请求
		.url(ApiSite.send_collection)   //接口地址
		.content(json)
		.build()
		.execute(this, true, new StringCallback(){  //请求后回调
						@Override
						public void onError(Request arg0, Exception arg1) {
							// The error path closes the wait dialog through Dialog_WaitMsg.
							Dialog_WaitMsg.waitdialog_close();
							
						}
						@Override
						public void onResponse(String response) {
							System.out.println("===response==="+response);
							//解析json数据
							DoCollectRes res  =JsonUtil.from(response, DoCollectRes.class);
							//校验接口调取结果
							if(res.getStatus()==1){
								if(res.isIs_collected()){
									SM.toast(AppointmentDetailActivity.this, "收藏成功");
									img_collect.setImageResource(R.drawable.nav_mark_active_icon_ok);
								}else{
									img_collect.setImageResource(R.drawable.mark_icon);
									SM.toast(AppointmentDetailActivity.this, "取消收藏成功");
								}
							}else{
								SM.toast(AppointmentDetailActivity.this, res.getMessage()+"");
							}
						}
					});

	}
	
	/**
	 * Created in onCreate and unregistered in onDestroy.
	 */
	BroadcastReceiver broadcastReceiver_new_message;
}
