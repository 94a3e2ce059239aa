/*
 * Displays one circle post: a header view with the author, text, pictures, an optional linked
 * project and the likers, above a list of comments. onCreate reads the post id, builds the header
 * and an empty comment adapter, then requests the post detail; its response fills the header
 * through initHeadValue and replaces the adapter data. Tapping a comment row or the comment button
 * opens a bottom input dialog, and a successful send dismisses it and requests the detail again.
 * The like button posts circleId and edits the liker names locally instead of refetching. circleId
 * and dialog are shared by these calls.
 */
package com.fenraria.streetsport.activity.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.chat.PerssonInfoActivity;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentDetailActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.adapter.CircleCommentAdapter;
import com.fenraria.streetsport.adapter.MyGridAdapter;
import com.fenraria.streetsport.bean.condition.AddLikeCondition;
import com.fenraria.streetsport.bean.condition.AddcommentCondition;
import com.fenraria.streetsport.bean.condition.CircleDetailCondition;
import com.fenraria.streetsport.bean.model.CircleDetailInfoModel;
import com.fenraria.streetsport.bean.model.CirclePostCommentMemberModel;
import com.fenraria.streetsport.bean.model.CircleProjectModel;
import com.fenraria.streetsport.bean.model.SimgleMemberInfo;
import com.fenraria.streetsport.bean.res.CircleDetailRes;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.zhy.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

//热门话题详情
public class HotCircleDetailActivity extends BaseActivity {
	ListViewWithAutoLoad listViewWithAutoLoad1;
	MySwipeRefreshLayout ly_refresf;
	CircleCommentAdapter adpter;
	ImageView img_head, img_commentw;
	TextView txt_name, txt_info, txt_time, txt_like_name;
	LinearLayout ly_project, ly_foot, ly_comment;
	ImageView img_project_pic;
	GridView myGridView1;
	TextView txt_project_name, txt_type, txt_project_type, txt_address,
			txt_project_time;
	ImageView img_icon;

	TextView txt_add_like, txt_add_comment;
	/**
	 * Holds the most recent input dialog so that addComent's success handler can dismiss it; each
	 * dialogCommentInput call replaces it with a new one.
	 */
	Dialog dialog;// 输入对话框

	/**
	 * Empty until initView reads it from the intent; it is sent as circle_post_id in the detail,
	 * comment and like requests.
	 */
	String circleId = "";

	/**
	 * mContext must be an Activity, because it is cast to one to set the slide-in transition after
	 * starting.
	 */
	public static void start(Context mContext, String circleId) {
		Intent intent = new Intent(mContext, HotCircleDetailActivity.class);
		intent.putExtra("circleId", circleId);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_hot_circle_detail);
		super.onCreate(savedInstanceState);
		// The order matters: initView finds the list that initHead attaches the header and adapter
		// to, and getCircleDetail runs last because its callback writes into those header views
		// and the adapter.
		initView();
		initHead();
		getCircleDetail();// 网路数据

	}

	@Override
	public void initView() {
		// Expects the extra put by start(); an Intent with no extras makes getExtras() return null
		// and this line throw.
		circleId = getIntent().getExtras().getString("circleId");
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad1);
		ly_refresf = (MySwipeRefreshLayout) findViewById(R.id.ly_refresf);

		listViewWithAutoLoad1
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// 如果回复本人的话，不弹出回复框
						try {
							// Position 0 is the header, so comments start at position 1; tapping
							// the header gives index -1, which throws and is swallowed by the
							// empty catch, so no dialog opens.
							if (!((CirclePostCommentMemberModel) adpter.getDatas().get(position - 1))
									.getCpc_member_id()
									.equals(SM.spLoadString(
											HotCircleDetailActivity.this, "ID"))) {
								dialogCommentInput(((CirclePostCommentMemberModel) adpter.getDatas()
										.get(position - 1)).getCpc_member_id(),
										((CirclePostCommentMemberModel) adpter.getDatas().get(position - 1))
												.getCpc_member_name());
							}
						} catch (Exception e) {
						}
					}
				});

	}

	// 表头信息
	public void initHead() {
		View headview = getLayoutInflater().inflate(
				R.layout.headview_artical_detail, null);
		img_head = (ImageView) headview.findViewById(R.id.img_head);
		img_commentw = (ImageView) headview.findViewById(R.id.img_commentw);
		txt_name = (TextView) headview.findViewById(R.id.txt_name);
		txt_info = (TextView) headview.findViewById(R.id.txt_info);
		txt_time = (TextView) headview.findViewById(R.id.txt_time);
		txt_like_name = (TextView) headview.findViewById(R.id.txt_like_name);

		ly_project = (LinearLayout) headview.findViewById(R.id.ly_project);
		ly_foot = (LinearLayout) headview.findViewById(R.id.ly_foot);

		img_project_pic = (ImageView) headview
				.findViewById(R.id.img_project_pic);
		myGridView1 = (GridView) headview.findViewById(R.id.myGridView1);
		txt_project_name = (TextView) headview
				.findViewById(R.id.txt_project_name);
		txt_type = (TextView) headview.findViewById(R.id.txt_type);
		txt_project_type = (TextView) headview
				.findViewById(R.id.txt_project_type);
		img_icon = (ImageView) headview.findViewById(R.id.img_icon);

		txt_address = (TextView) headview.findViewById(R.id.txt_address);
		txt_project_time = (TextView) headview
				.findViewById(R.id.txt_project_time);

		ly_comment = (LinearLayout) headview.findViewById(R.id.ly_comment2);
		txt_add_like = (TextView) headview.findViewById(R.id.txt_add_like);
		txt_add_comment = (TextView) headview.findViewById(R.id.txt_add_comment);

		// The header is added before setAdapter, which ListView requires on older Android
		// versions.
		listViewWithAutoLoad1.addHeaderView(headview);
		// Starts empty; getCircleDetail fills it once the response arrives.
		adpter = new CircleCommentAdapter(this, new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(adpter);

		img_commentw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the like/comment panel with a slide animation; INVISIBLE hides it but
				// keeps its space in the header layout.
				if (ly_comment.getVisibility() == View.VISIBLE) {
					Animation hyperspaceJumpAnimation = AnimationUtils
							.loadAnimation(
									HotCircleDetailActivity.this,
									R.anim.push_right_out);
					ly_comment.startAnimation(hyperspaceJumpAnimation);
					ly_comment.setVisibility(View.INVISIBLE);
				} else {
					Animation hyperspaceJumpAnimation = AnimationUtils
							.loadAnimation(
									HotCircleDetailActivity.this,
									R.anim.push_left_in);
					ly_comment.startAnimation(hyperspaceJumpAnimation);
					ly_comment.setVisibility(View.VISIBLE);
				}

			}
		});

	}

	/**
	 * 输入评论信息
	 * 
	 * @param to_member_id
	 *            回复谁（可能是评论的某人，可能直接回复答主）
	 * @param to_member_name
	 *            回复对象的名称
	 */
	public void dialogCommentInput(final String to_member_id,
			String to_member_name) {

		// A new Dialog is built on every call, so the text typed into a previous dialog is not
		// kept.
		dialog = new Dialog(this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// An empty ColorDrawable is transparent, so only the inflated layout is visible at the
		// bottom of the screen.
		window.setBackgroundDrawable(new ColorDrawable());
		// 导入布局
		final View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_input_tag, null);

		final LinearLayout ly_root = (LinearLayout) view
				.findViewById(R.id.ly_root);
		final EditText edt_info = (EditText) view.findViewById(R.id.edt_info);

		TextView txt_seed = (TextView) view.findViewById(R.id.txt_seed);

		// A blank target id means a comment on the post itself; txt_add_comment passes "" for both
		// arguments, which gives the plain hint.
		if (StringUtil.isBlank(to_member_id)) {
			edt_info.setHint("评论");
		} else {
			edt_info.setHint("回复：" + to_member_name);
		}
		txt_seed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Trimmed first, so input made only of spaces is rejected with a toast and no
				// request is sent.
				String info = edt_info.getText().toString().trim();
				if (StringUtil.isBlank(info)) {
					SM.toast(HotCircleDetailActivity.this, "请输入评论内容..");
				} else {
					addComent(info, to_member_id);
				}
			}
		});

		edt_info.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String info = edt_info.getText().toString();
				if (StringUtil.isBlank(info)) {
					// Only the colour of the send label changes here; the click handler still does
					// its own blank check.
					txt_seed.setTextColor(getResources().getColor(
							R.color.grad_9B9B9B));
				} else {
					txt_seed.setTextColor(getResources().getColor(
							R.color.black_all));
				}
			}
		});

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly_root
				.getLayoutParams();
		// Stretches the dialog content to the full screen width taken from ScreenUtil.
		layoutParams.width = ScreenUtil.screenWidth;
		view.setLayoutParams(layoutParams);

		window.setContentView(view);
		dialog.setCancelable(true);
		dialog.show();

		// The Handler is bound to the main thread's looper, so focus and the keyboard are
		// requested on the UI thread 100 ms after show().
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				SM.getEdtViewFocus(edt_info);
				SM.ShowKeyboard(edt_info);

			}
		}, 100);

	}

	// 添加评论
	private void addComent(final String commemt_info, final String to_member_id) {

		// The JSON body carries the token, member id, post id, text and target member;
		// to_member_id is empty for a top-level comment.
		AddcommentCondition condition = new AddcommentCondition();

		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setCircle_post_id(circleId);
		condition.setCommemt_info(commemt_info);
		condition.setTo_member_id(to_member_id);

		String json = JsonUtil.parse(condition);

		OkHttpUtils.postString().url(ApiSite.circle_post_comment)
				.content(json).build()
				.execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Failures are only logged, so the dialog stays open with its text.
						System.out.println("====response===" + e);
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("====response===" + response);
							CommonRes res = JsonUtil.from(response,
									CommonRes.class);

							// A status of 1 marks success; any other status shows the server
							// message and leaves the dialog open.
							if (res.getStatus() == 1) {
								// The detail is refetched only while the dialog is still showing;
								// if the user closed it before the response, the toast appears but
								// the list is not reloaded.
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
									getCircleDetail();
								}
								SM.toast(HotCircleDetailActivity.this,
										res.getMessage() + "");
							} else {
								SM.toast(HotCircleDetailActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	// 获取当前帖子信息
	private void getCircleDetail() {

		CircleDetailCondition condition = new CircleDetailCondition();

		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setCircle_post_id(circleId);

		String json = JsonUtil.parse(condition);

		OkHttpUtils.postString().url(ApiSite.circle_post_info).content(json)
				.build().execute(this, true, new StringCallback() {

					@Override
					public void onError(Request request, Exception e) {
						System.out.println("====response===" + e);
					}

					@Override
					public void onResponse(String response) {
						try {
							// The refresh spinner is stopped on every response, including error
							// statuses, but the onError path leaves it alone.
							ly_refresf.setRefreshing(false);
							System.out.println("====response===" + response);
							CircleDetailRes res = JsonUtil.from(response,
									CircleDetailRes.class);

							if (res.getStatus() == 1) {
								initHeadValue(res.getCircle_post_member_name(),
										res.getCircle_post_member_face(),
										res.getCircle_post_info(),
										res.getCircle_post_like_member(),
										res.getCircle_post_project_info());

								// With an empty comment list the adapter keeps its previous rows
								// and the footer stays; a null list throws into the catch below.
								if (res.getCircle_post_comment_members().size() != 0) {
									adpter.setDatas(res
											.getCircle_post_comment_members());
									adpter.notifyDataSetChanged();
									listViewWithAutoLoad1.removeFootView();
								}
							} else {
								SM.toast(HotCircleDetailActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				});
	}

	/**
	 * Called after every successful detail fetch, so each call replaces the click listeners set on
	 * the header views.
	 */
	public void initHeadValue(String name, String member_face,
			final CircleDetailInfoModel circleInfoModel,
			final List<SimgleMemberInfo> circle_post_like_members,
			CircleProjectModel circle_post_project_inf) {
		// Text that is blank after StringUtil's check hides txt_info instead of showing an empty
		// line.
		if (!StringUtil.isBlank(circleInfoModel.getCircle_post_info())) {
			txt_info.setText(circleInfoModel.getCircle_post_info());
			txt_info.setVisibility(View.VISIBLE);
		} else {
			txt_info.setVisibility(View.GONE);
		}
		txt_name.setText(name);
		txt_time.setText(SM.timerToDate(circleInfoModel
				.getCircle_post_addtime()));
		try {
			ImageLoadUtil.loadImgHead(this, member_face, img_head, 120);
		} catch (Exception e) {
			e.printStackTrace();
		}

		img_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "no_value" is the stored Token when no user is logged in; in that case the login
				// screen opens instead of the author's profile.
				if (SM.spLoadString(HotCircleDetailActivity.this, "Token")
						.equals("no_value")) {
					SM.toast(HotCircleDetailActivity.this, "尚未登录，请先登录");
					LoginActivity.start(
							HotCircleDetailActivity.this);
				} else {
					PerssonInfoActivity.start(
							HotCircleDetailActivity.this,
							circleInfoModel.getCircle_post_member_id());
				}
			}
		});

		// The grid is shown only when the post has pictures; tapping one opens the pager at that
		// picture's index.
		if (circleInfoModel.getPicture().size() != 0) {
			myGridView1.setVisibility(View.VISIBLE);
			myGridView1.setAdapter(new MyGridAdapter(this, circleInfoModel
					.getPicture()));
			myGridView1
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							imageBrower(position, circleInfoModel.getPicture());
						}
					});
		} else {
			myGridView1.setVisibility(View.GONE);
		}

		// 项目信息
		if (circleInfoModel.getCircle_post_type().equals("2")) {
			ly_project.setVisibility(View.VISIBLE);
			ly_project.setVisibility(View.VISIBLE);
			final CircleProjectModel infoModel = circle_post_project_inf;

			// 赋值
			txt_project_name.setText(infoModel.getProject_topic());
			txt_project_type.setText(infoModel.getProject_type_name());
			txt_address.setText(infoModel.getProject_address());
			txt_project_time.setText(infoModel.getProject_time_str());
			txt_type.setText(infoModel.getProject_pay_type());

			// With no icon the view is made INVISIBLE, so it keeps its space.
			if (StringUtil.isBlank(infoModel.getProject_type_icon())) {
				img_icon.setVisibility(View.INVISIBLE);
			} else {
				img_icon.setVisibility(View.VISIBLE);
				ImageLoadUtil.loadImgHead(this,
						infoModel.getProject_type_icon(), img_icon, 40);
			}

			ImageLoadUtil.loadCoverThumb(this,
					infoModel.getProject_first_picture(), img_project_pic, 200);

			ly_project.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppointmentDetailActivity.start(
							HotCircleDetailActivity.this,
							infoModel.getProject_id());
				}
			});

		} else {
			ly_project.setVisibility(View.GONE);
		}


		// Joins the likers' names with commas and no trailing comma, for example [A, B, C] gives
		// "A,B,C"; trim only removes surrounding whitespace.
		if (circle_post_like_members.size() != 0) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < circle_post_like_members.size(); i++) {
				if (i != circle_post_like_members.size() - 1) {
					buffer.append(circle_post_like_members.get(i)
							.getMember_name() + ",");
				} else {
					buffer.append(circle_post_like_members.get(i)
							.getMember_name());
				}
			}
			txt_like_name.setText(buffer.toString().trim());
			txt_like_name.setVisibility(View.VISIBLE);
		} else {
			// Only the name text is hidden here; ly_foot keeps whatever visibility it already had.
			txt_like_name.setVisibility(View.GONE);
		}

		txt_add_like.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SM.spLoadString(HotCircleDetailActivity.this, "Token")
						.equals("no_value")) {
					SM.toast(HotCircleDetailActivity.this, "尚未登录，请先登录");
					LoginActivity.start(
							HotCircleDetailActivity.this);
				} else {
					// The panel is hidden at once, without the animation used by the other
					// buttons.
					ly_comment.setVisibility(View.INVISIBLE);
					addLikeOrNot(circleId);
				}

			}
		});

		txt_add_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(HotCircleDetailActivity.this,
						R.anim.push_right_out);
				ly_comment.startAnimation(hyperspaceJumpAnimation);
				ly_comment.setVisibility(View.INVISIBLE);
				// Empty id and name open the dialog for a top-level comment on the post.
				dialogCommentInput("", "");
			}
		});

	}

	/**
	 * Copies the URL list into an array for the "image_urls" extra; position goes into
	 * "image_index" as the picture to show first.
	 */
	private void imageBrower(int position, List<String> urls) {
		int size = urls.size();
		String[] urls2 = new String[size];
		for (int i = 0; i < urls.size(); i++) {
			urls2[i] = urls.get(i);
		}
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	// 喜欢这篇文章
	private void addLikeOrNot(final String circle_post_id) {

		// The same request is sent whether the user is liking or unliking; the response handler
		// picks the local change by checking whether the user's name is already shown.
		AddLikeCondition condition = new AddLikeCondition();

		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setCircle_post_id(circle_post_id);

		String json = JsonUtil.parse(condition);

		OkHttpUtils.postString().url(ApiSite.circle_post_like).content(json)
				.build().execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Only the wait dialog is closed on failure; the liker text is left
						// unchanged.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("====response======" + response);
							CommonRes res = JsonUtil.from(response,
									CommonRes.class);
							if (res.getStatus() == 1) {
								// The name shown in the liker list is compared against the name
								// stored locally under "Name".
								String Name = SM.spLoadString(
										HotCircleDetailActivity.this, "Name");

								//如果包含就移除
								if (txt_like_name.getText().toString()
										.contains(Name)) {
									// The user's name is removed with one of its commas; other
									// likers' names stay whole.
									String info_str = ("," + txt_like_name.getText()
											.toString() + ",").replace("," + Name + ",", ",").replaceAll("^,|,$", "");
									txt_like_name.setText(info_str);

									// When the last name is removed, the whole ly_foot block is
									// hidden, while txt_like_name stays empty.
									if (StringUtil.isBlank(info_str)) {
										ly_foot.setVisibility(View.GONE);
									}
								} else {
									// Adding puts the current user's name in front, alone when
									// nobody had liked before.
									txt_like_name.setText(txt_like_name.getText().length() == 0 ? Name : Name
											+ ","
											+ txt_like_name.getText()
													.toString());
									// Shown again because initHeadValue sets it to GONE when the
									// post had no likers.
									txt_like_name.setVisibility(View.VISIBLE);
									ly_foot.setVisibility(View.VISIBLE);
								}
								// The server message is shown for both adding and removing.
								SM.toast(HotCircleDetailActivity.this,
										res.getMessage());
							} else {
								SM.toast(HotCircleDetailActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

}
