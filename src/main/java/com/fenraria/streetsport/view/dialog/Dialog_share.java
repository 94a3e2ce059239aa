/*
 * Shows a bottom-anchored share sheet with five platform buttons. Each click dismisses the sheet
 * and starts a Umeng ShareAction with the same title, text and target URL. One shared listener
 * reports the result as a toast. The context given to dialogWithShare is kept in a field for those
 * toasts, and it must be an Activity because each click casts it.
 */
package com.fenraria.streetsport.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;
import com.umeng.socialize.utils.Log;

public class Dialog_share {
	/**
	 * Set on each dialogWithShare call and read by umShareListener, so repeated calls on one
	 * instance all toast through the latest context.
	 */
	Context context;

	public void dialogWithShare(final Context context, final String share_title, final String share_content, final String share_url) {
		this.context = context;
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_animstyle);
		// A ColorDrawable with no color is transparent, so it replaces the default window
		// background and only the inflated layout's own background shows.
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_share_common, null);
		TextView txt_line = (TextView) (view.findViewById(R.id.txt_line));
		// Assumes the divider's parent in view_share_common is a LinearLayout; any other parent
		// makes this cast throw.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_line.getLayoutParams();
		// Stretches the divider to the width held in ScreenUtil.screenWidth, so that value must
		// already be set when the sheet opens.
		layoutParams.width = ScreenUtil.screenWidth;
		txt_line.setLayoutParams(layoutParams);
		window.setContentView(view);
		dialog.setCancelable(true);
		dialog.show();
		TextView txt_circle = (TextView) view.findViewById(R.id.txt_circle);
		TextView txt_weixin = (TextView) view.findViewById(R.id.txt_weixin);
		TextView txt_weibo = (TextView) view.findViewById(R.id.txt_weibo);
		TextView txt_qq = (TextView) view.findViewById(R.id.txt_qq);
		TextView txt_qq_zoon = (TextView) view.findViewById(R.id.txt_qq_zoon);
		txt_circle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing the sheet first means it is already gone when the platform's share
				// screen opens.
				dialog.dismiss();
				// A context that is not an Activity throws ClassCastException here, inside the
				// click handler.
				new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//
						.withMedia(new UMImage(context, R.drawable.logo))//
						.setCallback(umShareListener)//
						.withTitle(share_title)//
						.withText(share_content)//
						.withTargetUrl(share_url)//
						.share();
			}
		});
		txt_weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)//
						.withMedia(new UMImage(context, R.drawable.logo))//
						.setCallback(umShareListener)//
						.withTitle(share_title)//
						.withText(share_content)//
						.withTargetUrl(share_url)//
						.share();
			}
		});
		txt_weibo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Unlike the other platforms, the Weibo share attaches no logo image.
				new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA)//
						.setCallback(umShareListener)//
						.withTitle(share_title)//
						.withText(share_content)//
						.withTargetUrl(share_url)//
						.share();
			}
		});
		txt_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)//
						.withMedia(new UMImage(context, R.drawable.logo))//
						.setCallback(umShareListener)//
						.withTitle(share_title)//
						.withText(share_content)//
						.withTargetUrl(share_url)//
						.share();

				WeiXinShareContent weixin = new WeiXinShareContent(new ShareContent());
			}
		});
		txt_qq_zoon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)//
						.withMedia(new UMImage(context, R.drawable.logo))//
						.setCallback(umShareListener)//
						.withTitle(share_title)//
						.withText(share_content)//
						.withTargetUrl(share_url)//
						.share();
			}
		});
	}

	/**
	 * 分享结果
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat", "platform" + platform);
			// Compares the enum constant's name, so a result from WEIXIN_FAVORITE shows no success
			// toast, while every other platform does.
			if (!platform.name().equals("WEIXIN_FAVORITE")) {
				// The platform is joined into the text by its string form, giving for example "QQ
				// 分享成功啦".
				Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// The Throwable is not shown or logged, so the user sees only the platform and a
			// failure message.
			Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};
}
