/*
 * Shows the sign-up members of one project in a swipe-to-refresh list, where each row can slide
 * open to reveal a remove or leave button. The project id and group-chat id arrive as intent
 * extras. The member list is fetched from the server on create and on every pull-to-refresh. Each
 * server record is wrapped in a MessageItem and handed to SlideAdapter, which shares that list
 * with the activity. While binding rows, the adapter works out whether the current user published
 * the project or joined it, using the stored "ID". That decides which rows show a button and
 * whether pending members can be audited. Approving, rejecting or removing a member changes the
 * shared list in place on success, refreshes the list and sends a project-change broadcast.
 */
package com.fenraria.streetsport.activity.discover.appointment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.chat.ChatActivity;
import com.fenraria.streetsport.activity.chat.PerssonInfoActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.bean.MessageItem;
import com.fenraria.streetsport.bean.condition.AudioProjectMemberCondition;
import com.fenraria.streetsport.bean.condition.ProjectMembersCondition;
import com.fenraria.streetsport.bean.model.ProjectMembersModel;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.ProjectMembersRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.BrocaseUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.fenraria.streetsport.view.slideview.ListViewCompat;
import com.fenraria.streetsport.view.slideview.SlideView;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/** 
 * 项目成员
 */
public class ProjectMemberActivity extends BaseActivity implements SlideView.OnSlideListener{
	 /**
	  * Created once in initView with an empty list; after the first successful fetch it holds the
	  * same list object as mMessageItems.
	  */
	 SlideAdapter adapter;
    
    ListViewCompat listViewWithAutoLoad1;
    MySwipeRefreshLayout ly_refresh;
    
    /**
     * The only row currently slid open, kept so that opening another row can collapse it first.
     */
    private SlideView mLastSlideViewWithStatusOn;
    
    /**
     * Both ids are overwritten from the intent extras in onCreate; a project_chat_id of "0" keeps
     * the group-chat button hidden.
     */
    String project_id="";
    String project_chat_id="";
    /**
     * Replaced by a new list on each successful fetch; auditMember and deleteMember remove items
     * from it by adapter position.
     */
    private List<MessageItem> mMessageItems=new ArrayList<MessageItem>();
 	/**
 	 * Set to true in getView when the current user's id matches the row with role "1" (the
 	 * publisher); nothing here ever resets it.
 	 */
 	boolean is_my_team=false;
 	/**
 	 * Reset to false at the start of every getView call, then set when the current user appears in
 	 * the row being bound.
 	 */
 	boolean  is_in_team=false;

 	
 	/**
 	 * Needs an Activity as the Context because of the cast used to apply the slide-in transition.
 	 */
 	public static void start(Context mContextc,String project_id,String project_chat_id) {
         Intent intent = new Intent(mContextc, ProjectMemberActivity.class);
         intent.putExtra("project_id", project_id);
         intent.putExtra("project_chat_id", project_chat_id);
         mContextc.startActivity(intent);
         ((Activity) mContextc).overridePendingTransition(R.anim.push_left_in,
                 R.anim.push_left_out);
     }
 	
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
    	// The layout is set before super.onCreate, so it already exists when BaseActivity's
    	// onCreate runs.
    	setContentView(R.layout.activity_project_member);
        super.onCreate(savedInstanceState);
         project_id=this.getIntent().getExtras().getString("project_id");
         project_chat_id=this.getIntent().getExtras().getString("project_chat_id");
         // initView has to run before getMember, because the response handler uses ly_refresh and
         // adapter.
         initView();
         getMember(project_id);
    }
	 

	@Override
	public void initView() {
		ly_refresh=(MySwipeRefreshLayout)findViewById(R.id.ly_refresh);
		TextView txt_title=(TextView)findViewById(R.id.txt_title);
		txt_title.setText("报名成员");
	     listViewWithAutoLoad1=  (ListViewCompat)findViewById(R.id.listViewWithAutoLoad1); 
 		// The adapter starts with its own empty list and only shares mMessageItems once getMember
 		// succeeds.
 		adapter = new SlideAdapter(new ArrayList<MessageItem>()); 
 		listViewWithAutoLoad1.setAdapter(adapter);   
 		TextView txt_chat=(TextView)findViewById(R.id.txt_edit);
 		txt_chat.setText("加入群组聊天");
 		// Group chat is offered only when the project has a chat id other than "0".
 		if(!project_chat_id.equals("0")){
 			txt_chat.setVisibility(View.VISIBLE);
 		}
 		txt_chat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String  token= SM.spLoadString( ProjectMemberActivity.this,"Token");
		   		// A stored token of "no_value" is treated as not logged in, and the user is sent
		   		// to login instead.
		   		if(!token.equals("no_value")){//已经登陆
		   			String myId=SM.spLoadString(ProjectMemberActivity.this, "ID");
		   			// This local shadows the field; it only decides whether this click opens the
		   			// chat.
		   			boolean is_in_team=false;
		   			 for (int i = 0; i <mMessageItems.size(); i++) {
		   				 // The user counts as a member only on a row whose member id matches "ID"
		   				 // and whose role is not "3" (pending audit). For example, a row with my
		   				 // id and role "2" sets the flag and ends the loop.
		   				 if(!(myId.equals(mMessageItems.get(i).getProjectMembersModel().getPm_member_id()))||mMessageItems.get(i).getProjectMembersModel().getPm_role_id().equals("3")){
		   					//不在项目成员中
		   					is_in_team=false;
		   				 }else{
		   					 is_in_team=true;
		   					break;
		   				 }
		   				
		   			}
		   			 if(is_in_team){
		   				Intent intent = new Intent(ProjectMemberActivity.this, ChatActivity.class);
		   		        intent.putExtra("userId", project_chat_id);
		   		        // chatType 2 opens ChatActivity on the project's group chat id rather than
		   		        // on a single user.
		   		        intent.putExtra("chatType",2);
		   		        startActivity(intent);
		   			 }else{
		   				 SM.toast(ProjectMemberActivity.this, "您还不是该项目成员");
		   			 }
		   		}else{
		   			SM.toast(ProjectMemberActivity.this, "尚未登录，请先登录");
		   			LoginActivity.start(ProjectMemberActivity.this);
		   		}
			}
		});
 		
		ly_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// A pull-to-refresh reloads the whole list from the server.
				getMember(project_id);
				
			}
		});
		
		
	}
/**
 * Posts the project id and token as JSON. On status 1 it rebuilds mMessageItems from member_lists
 * and points the adapter at that new list; otherwise it shows the server message.
 */
private void getMember(String project_id) {
    	
    	ProjectMembersCondition condition=new ProjectMembersCondition();
    	
    	condition.setProject_id(project_id);; 
    	
    	String token = SM.spLoadString(this,"Token");
    	
    	condition.setToken(token); 
    	
    	String json= JsonUtil.parse(condition);
    	
    	OkHttpUtils.postString()  
	     .url(ApiSite.project_member_lists)  
	     .content(json)    
	     .build()  
	     .execute(this,  true,new StringCallback() {
	         @Override
	         public void onError(Request request, Exception e) { 
	             // On failure the wait dialog is closed and the refresh spinner stopped; the list
	             // keeps its previous contents.
	             Dialog_WaitMsg.waitdialog_close(); 
	             ly_refresh.setRefreshing(false);
	         } 
	         @Override
	         public void onResponse(String response) { 
	             try {     
	            	 // The spinner is stopped first, so it also stops when parsing below throws.
	            	 ly_refresh.setRefreshing(false);
	        		 System.out.println("==response==p===="+response);
        		     ProjectMembersRes res = JsonUtil.from(response, ProjectMembersRes.class);
                     if(res.getStatus()==1){
                    	 // A fresh list replaces the old one rather than being cleared, and the
                    	 // adapter is then given this same reference.
                    	 mMessageItems=new ArrayList<MessageItem>();
                    	 for (int i = 0; i <res.getMember_lists().size(); i++) {
                    		 MessageItem messageItem=new MessageItem();
                    		 messageItem.setProjectMembersModel(res.getMember_lists().get(i));
                    		 mMessageItems.add(messageItem);
                    	}
                    	 adapter.setmMessageItems(mMessageItems);
                    	 adapter.notifyDataSetChanged();
                     }else{
                    	 SM.toast(ProjectMemberActivity.this, res.getMessage()+"");
                     }
	             } catch (Exception e) { 
	            	 // Parse errors are only printed; the list and the UI stay as they were.
	            	 e.printStackTrace();
	             } 
	         }
	     });
    } 

	
	 /**
	  * Keeps at most one row open. When a different row reports a slide, the previous open row is
	  * shrunk, and a row that reaches status 2 (fully open) becomes the remembered one.
	  */
	 @Override
	    public void onSlide(View view, int status) {
	 
	        if (mLastSlideViewWithStatusOn != null
	                && mLastSlideViewWithStatusOn != view) {
	            mLastSlideViewWithStatusOn.shrink();
	        }
	 
	        // 2：滑动展开状态
	        if (status == 2) {
	            mLastSlideViewWithStatusOn = (SlideView) view;
	        }
	    }
	 
	    /**
	     * Binds MessageItems to SlideView rows and decides each row's button text, button width
	     * and click actions from the member's role and the current user's id.
	     */
	    private class SlideAdapter extends BaseAdapter {
	    	/**
	    	 * This is the same object as the activity's mMessageItems after a successful fetch, so
	    	 * removals there show up in getCount.
	    	 */
	    	List<MessageItem> mMessageItems;
	        private LayoutInflater mInflater;
	      

	        public List<MessageItem> getmMessageItems() {
				return mMessageItems;
			}

			public void setmMessageItems(List<MessageItem> mMessageItems) {
				this.mMessageItems = mMessageItems;
			}

			public SlideAdapter(List<MessageItem> mMessageItems ) {
	        	this.mMessageItems=  mMessageItems;
	            mInflater = getLayoutInflater(); 
	        }
	 
	        @Override
	        public int getCount() {
	            return mMessageItems.size();
	        }
	 
	        @Override
	        public Object getItem(int position) {
	            return mMessageItems.get(position);
	        }
	 
	        @Override
	        public long getItemId(int position) {
	            return position;
	        }
	 
	        @Override
	        public View getView(final int position, View convertView, ViewGroup parent) {
	        	
	            // Recycled views are always SlideViews, because getView only ever returns
	            // SlideViews.
	            SlideView slideView = (SlideView) convertView;
	            ViewHolder holder;
	            
	            if (slideView == null) {
	                // The inflated item layout is wrapped in a new SlideView, which is what the
	                // list actually shows.
	                final View itemView = mInflater.inflate(R.layout.item_team_members, null);
	                slideView = new SlideView(ProjectMemberActivity.this);
	                slideView.setContentView(itemView);
	 
	                holder = new ViewHolder(slideView);  
	               // txt_lines is stretched to the screen width, so the row content fills the
	               // screen and the button sits off-screen until the row slides.
	               LinearLayout. LayoutParams   layoutParams=(LinearLayout. LayoutParams)holder. txt_lines.getLayoutParams();
	               layoutParams. width=ScreenUtil. screenWidth;//设为屏幕宽度
	               holder.txt_lines.setLayoutParams(layoutParams);
	               	// Every row reports its slides to the activity, which keeps only one row open
	               	// through onSlide.
	               	slideView.setOnSlideListener(ProjectMemberActivity.this);
	               	slideView.setTag(holder);
	            } else {
	                holder = (ViewHolder) slideView.getTag();
	            }
	             MessageItem item    = mMessageItems.get(position);
	            item.slideView = slideView;
	            // The row is collapsed on every bind, so a recycled view never shows another
	            // member's open button.
	            item.slideView.shrink();
	            
	            final ProjectMembersModel data = item.getProjectMembersModel();
	            
	            holder.txt_name.setText(data.getPm_member_name());
 	            holder.delete.setText("删除");
	            // The per-row member flag is cleared before the role checks, so it reflects only
	            // this row.
	            is_in_team=false;
	            // 140 is the default width of the slide-out button area; 0 means the row has no
	            // button.
	            item.slideView.setmHolderWidth(140);
	            // Role "1" marks the publisher. When that row is the current user, is_my_team is
	            // set and the user's own row gets no button.
	            if(data.getPm_role_id().equals("1")){//发布者
	            	holder.txt_name.setText(data.getPm_member_name()+"(发布者)");
 	            	holder.txt_role_name.setVisibility(View.GONE);
	            	if(SM.spLoadString(ProjectMemberActivity.this, "ID").equals(data.getPm_member_id())){//自己
	            		is_my_team=true;
	            		item.slideView.setmHolderWidth(0);
	            	}else{
	            		item.slideView.setmHolderWidth(140);
	            	}
	            }else if( data.getPm_role_id().equals("3")){//审核状态
	            	// Role "3" is pending audit: the role label is shown so the publisher can tap
	            	// it to approve or reject.
	            	holder.txt_role_name.setVisibility(View.VISIBLE);
	            	if(SM.spLoadString(ProjectMemberActivity.this, "ID").equals(data.getPm_member_id())){//自己
	            		is_in_team=true;
	            	}
	            }else{
	            	holder.txt_role_name.setVisibility(View.GONE);
	            	// For any other role, the current user's own row gets a "退出" (leave) button
	            	// instead of "删除" (delete).
	            	if(SM.spLoadString(ProjectMemberActivity.this, "ID").equals(data.getPm_member_id())){//自己
	            		holder.delete.setText("退出");
	            		is_in_team=true;
	            	}
	            }
	            
 	            
 	            ImageLoadUtil.loadImgHead(ProjectMemberActivity.this, data.getPm_member_face(), holder.img_head,120);
 	            holder.txt_love.setText("爱好："+data.getPm_member_love());
 	            // Sex "0" is shown as female; every other value, including an empty string, is
 	            // shown as male.
 	            if(data.getPm_member_sex().equals("0")){
 	            	holder.txt_sex.setText("性别：女");
 	            }else{
 	            	holder.txt_sex.setText("性别：男");
 	            }
 	            holder.txt_time.setText("报名时间："+data.getPm_addtime());
 	            holder.txt_level.setText("会员等级："+data.getPm_member_group_name());
 	            holder.txt_captain.setVisibility(View.GONE);
 	            // The user's own row (pending or member) always offers leave. Other rows keep a
 	            // button only when is_my_team is already true, and otherwise get width 0.
 	            if(is_in_team){
 	            	holder.delete.setText("退出");
 	            	holder.txt_captain.setVisibility(View.GONE);
 	    		 }else if(!is_my_team){
 	    			 slideView.setmHolderWidth(0);
 	    		 }
 	            
 	            	// The audit dialog is attached to the role label only while is_my_team is
 	            	// true.
 	            	if(is_my_team){
 	            		holder.txt_role_name.setOnClickListener( new View.OnClickListener() {
 	    					
 	    					@Override
 	    					public void onClick(View arg0) {
 	    						AlertDialog.Builder builder = new AlertDialog.Builder(ProjectMemberActivity.this, AlertDialog.THEME_HOLO_LIGHT);
 	    						
 	    						builder.setMessage("是否同意通过审核");
 	    							            builder.setCancelable(true);
 	    							            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
 	    							                public void onClick(DialogInterface d, int which) {
 	    							                	d.dismiss();
 	    							                	// Approve sends action "1"; reject, below, sends "0"
 	    							                	// with the same member id and position.
 	    							                	auditMember(project_id,data.getPm_member_id(),"1",position);
 	    						                     }
 	    								            });
 	    								            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
 	    								                public void onClick(DialogInterface d, int arg1) {
 	    								                	d.dismiss();
 	    								                	auditMember(project_id,data.getPm_member_id(),"0",position);
 	    									 
 	    						                     }
 	    								            });
 	    				            builder.show();
 	    					}
 	    				});
 	            	}
 	            	// Opening a member's profile needs a login, like the other row actions.
 	            	holder.img_head.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							String  token= SM.spLoadString( ProjectMemberActivity.this,"Token");
					    	if(token.equals("no_value")){//未登录
					    		SM.toast(ProjectMemberActivity.this, "尚未登录，请先登录");
					    		LoginActivity. start( ProjectMemberActivity.this);
					    	}else{
					    		PerssonInfoActivity. start( ProjectMemberActivity.this,data.getPm_member_id());
					    	}
							
						}
					});
 	            	// A final copy of holder so the click listener can read the button text.
 	            	final ViewHolder final_holder = holder;
 	            	holder.delete.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String  token= SM.spLoadString( ProjectMemberActivity.this,"Token");
					    	if(token.equals("no_value")){//未登录
					    		SM.toast(ProjectMemberActivity.this, "尚未登录，请先登录");
					    		LoginActivity. start( ProjectMemberActivity.this);
					    	}else{
					    		// The confirmation wording follows the button text that was set
					    		// during binding. Both choices call deleteMember with the row's
					    		// member id.
					    		if(final_holder.delete.getText().toString().equals("退出")){
					    			dialogDeleteSure(data.getPm_member_id(),position,"确认要退出该项目？");
					    		}else{
					    			dialogDeleteSure(data.getPm_member_id(),position,"确认删除该成员吗？");
					    		}
					    		
					    	}
							
							
						}
					});
 	            	holder.txt_captain.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							
						}
					});
 	           	return slideView;
	        }
	    }
	    
 
	    /**
	     * Caches the row's child views, so a recycled SlideView skips findViewById; it is stored
	     * as the SlideView's tag.
	     */
	    private static class ViewHolder {
	        ImageView img_head;
	        TextView txt_name;  
	        TextView txt_role_name;
 	        TextView txt_love;
 	        TextView txt_sex;
 	        TextView txt_time;
 	        TextView  txt_lines;
 	        TextView  txt_level;
 	        TextView  delete;
 	        TextView  txt_captain;
 	    
	       
	        ViewHolder(View view) {
	        	img_head= (ImageView) view.findViewById(R.id.img_head);
	        	txt_name= (TextView) view.findViewById(R.id.txt_name); 
 	        	txt_role_name=(TextView) view.findViewById(R.id.txt_role_name); 
 	        	txt_love=(TextView) view.findViewById(R.id.txt_love); 
 	        	txt_sex=(TextView) view.findViewById(R.id.txt_sex); 
 	        	txt_time=(TextView) view.findViewById(R.id.txt_time); 
 	        	txt_lines=(TextView) view.findViewById(R.id.txt_lines); 
 	        	txt_level=(TextView) view.findViewById(R.id.txt_level); 
 	        	delete=(TextView) view.findViewById(R.id.delete); 
 	        	txt_captain=(TextView) view.findViewById(R.id.txt_captain); 
  
	        }
	    }   
	    /**
	     * Asks for confirmation before deleteMember. Cancel only closes the dialog, and position
	     * is the adapter index captured when the row was bound.
	     */
	    @SuppressLint("NewApi")
		public void dialogDeleteSure(final String userID,final int position,String msg) {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(ProjectMemberActivity.this, AlertDialog.THEME_HOLO_LIGHT);
	    	builder.setMessage(msg);
				            builder.setCancelable(true);
				            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface d, int which) {
				                	d.dismiss();
				                	deleteMember(project_id,userID,"0",position);
	                     }
			            });
			            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface d, int arg1) {
			                	d.dismiss();
	                     }
			            });
            builder.show();
        }
     /**
      * Sends the publisher's audit decision for one pending member. On status 1, approval turns
      * the row's role to "2" so it binds as a regular member, and rejection removes the row at
      * position.
      */
     private void auditMember(String project_id,String pm_member_id,final  String audit_action ,final int position) {

     	AudioProjectMemberCondition condition=new  AudioProjectMemberCondition();
     	
     	String token = SM.spLoadString(this,"Token");
     	
     	condition.setToken(token);
     	// member_id is the acting user read from "ID"; pm_member_id is the member being audited.
     	condition.setMember_id(SM.spLoadString(this, "ID")); 
     	condition.setProject_id(project_id) ; 
     	condition.setPm_member_id(pm_member_id) ; 
     	condition.setAudit_action(audit_action); 
     	
     	String json= JsonUtil.parse(condition);
     	
     	OkHttpUtils.postString()  
 	     .url(ApiSite.audio_project_member)  
 	     .content(json)    
 	     .build()  
 	     .execute(this,  true,new StringCallback() {
 	         @Override
 	         public void onError(Request request, Exception e) { 
 	             // On network failure only the wait dialog is closed; the list is left unchanged.
 	             Dialog_WaitMsg.waitdialog_close(); 
 	         } 
 	         @Override
 	         public void onResponse(String response) { 
 	             try {  
         		     CommonRes res = JsonUtil.from(response, CommonRes.class);
         		     System.out.println("===response====="+response);
                      if(res.getStatus()==1){
                    	  System.out.println("=audit_action===");
                    	  if(audit_action.equals("1")){//同意
                    		  // After this change the next getView drops the pending label,
                    		  // because role "2" falls into the regular-member branch.
                    		  mMessageItems.get(position).getProjectMembersModel().setPm_role_id("2");
                    	  }else{
                    		  // The row is removed by index, which assumes the list has not been
                    		  // reloaded or shortened since the dialog was opened.
                    		  mMessageItems.remove(position);
                    	  }
                    	  adapter.notifyDataSetChanged();
                    	  // Other screens are told the project changed, with argument 1, after
                    	  // either audit outcome.
                    	  BrocaseUtil.sendBroadcast_project_change(ProjectMemberActivity.this,1);
                    	
                     }else{
                    	 SM.toast(ProjectMemberActivity.this, res.getMessage()+"");
                     }
 	             } catch (Exception e) { 
 	            	 e.printStackTrace();
 	             } 
 	         }
 	     });
     	
     }
     
     /**
      * Removes a member, or the current user leaving, by sending the member id as
      * project_member_id together with the activity's project_id. On status 1 the row at position
      * is dropped from the shared list.
      */
     private void deleteMember(String team_id,String tm_member_id,final  String audit_action ,final int position) {

      	AudioProjectMemberCondition condition=new  AudioProjectMemberCondition();
      	
      	String token = SM.spLoadString(this,"Token");
      	
      	condition.setToken(token);
      	condition.setMember_id(SM.spLoadString(this, "ID")); 
      	// The id sent here is the target member's id, taken from the row; the acting user goes in
      	// member_id just above.
      	condition.setProject_member_id(tm_member_id) ; 
      	condition.setProject_id(project_id); ; 
      	
      	String json= JsonUtil.parse(condition);
      	
      	OkHttpUtils.postString()  
  	     .url(ApiSite.delete_project_member)  
  	     .content(json)    
  	     .build()  
  	     .execute(this,  true,new StringCallback() {
  	         @Override
  	         public void onError(Request request, Exception e) { 
  	             Dialog_WaitMsg.waitdialog_close(); 
  	         } 
  	         @Override
  	         public void onResponse(String response) { 
  	             try {
  	            	  
          		     CommonRes res = JsonUtil.from(response, CommonRes.class);
          		     System.out.println("===response====="+response);
                       if(res.getStatus()==1){
                    	   // Removing from mMessageItems also shrinks the adapter's list, because
                    	   // the two share one reference after a fetch.
                    	   mMessageItems.remove(position);
                     	   adapter.notifyDataSetChanged();
                     	   // Sent only on success, the same broadcast that auditMember sends.
                     	   BrocaseUtil.sendBroadcast_project_change(ProjectMemberActivity.this,1);
                     }else{
                    	 SM.toast(ProjectMemberActivity.this, res.getMessage()+"");
                     }
  	             } catch (Exception e) { 
  	            	 e.printStackTrace();
  	             } 
  	         }
  	     });
      	
      }
     
}
