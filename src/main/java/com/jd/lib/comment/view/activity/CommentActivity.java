/*
 * Runs a popup where the user writes a comment or a reply. It reads the target entity from the
 * launching Intent and restores any saved draft for that parent from a shared draft cache. A send
 * goes through one lazily created request and its result observable, whose success and error
 * subscribers lead to onSendResponse and onSendError. onSendResponse maps the server's subCode to
 * codes handled by the inner CommentStateHandler. When the server asks for a captcha, the captcha
 * function id and bsid are stored on the activity, a captcha request is issued, and a later send
 * passes them back. Leaving by Back or after a successful send goes through handleCommentResult,
 * which either saves the draft or clears it and returns the new comment in the result Intent.
 */
package com.jd.lib.comment.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.comment.data.cache.CommentDraftCache;
import com.jd.lib.comment.model.request.CommentRequest;
import com.jd.lib.goodstuff.R;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.listui.Observable;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.ui.JDProgressBar;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.ToastUtil;
import com.weltetia.common.widget.custom.comment.CommentEntity;
import com.weltetia.common.widget.custom.comment.CommentNetEntity;
import com.weltetia.common.widget.custom.comment.CommentObservableManager;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.weltetia.sdk.utils.DPIUtil;

public class CommentActivity extends BaseActivity {

	//输入框
	EditText editText;

	//字数限制
	final int maxLength = 500;
	private final int unitValue = 1;
	//字数提示
	TextView wordCountView;
	/**
	 * Read from the "source_key" extra and set to 0 when the extra is absent.
	 */
	int sourceKey;

	//发表按钮
	TextView sendView;

	InputMethodManager inputMethodManager;

	//验证码弹层
	FrameLayout verificationLayout;

	CommentStateHandler stateHandler;

	private LinearLayout loadingView;

	/**
	 * Both this flag and isSubmitting are reset to false by showVerification before a new captcha
	 * is requested.
	 */
	boolean isVerifying;

	JDDialog verifyDialog;

	private CommentRequest commentRequest;

	boolean isSubmitting;

	//弹层顶部占位图
	private SimpleDraweeView topPlaceholder;

	//是否是评价发表后标记
	private boolean commentSent = false;

	/**
	 * Set in onCreate from the draft cache, so it is null when no draft exists for the parent;
	 * input state -1 treats null and empty the same and clears the field.
	 */
	private String savedDraft = "";

	private Observable resultObservable;

	//	入参
	CommentNetEntity commentEntity;

	/**
	 * Sent with every comment request; the captcha bsid and function id are filled by
	 * showVerification or by a subCode of -1, and they are read by resubmitComment and
	 * sendCommentWithCaptcha.
	 */
	String extraParam = "";
	String captchaBsid = "";
	String captchaFunctionId = "";

	LinearLayout verificationContainer;

	LinearLayout verificationRefresh;

	SimpleDraweeView verificationImage;

	JDProgressBar progressBar;

	//	输入法（键盘）显示状态
	private Boolean showKeyboard = true;
	/**
	 * onCreate checks these two flags to choose between restoring the draft (state -1) and posting
	 * a keyboard toggle (state 10); this class never reassigns them.
	 */
	private Boolean forceInput = false;

	/**
	 * Setting this flag makes handleCommentResult clear the draft and return the posted comment
	 * instead of saving the typed text; the method always returns true.
	 */
	static boolean markCommentSent(CommentActivity activity) {
		activity.commentSent = true;
		return true;
	}

	/**
	 * State 4 hides the progress indicator; the change is posted rather than applied inline.
	 */
	static void hideLoading(CommentActivity activity) {
		activity.setLoadingState(4);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("disposableUdnableAnim", true);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xunmi_comment_popup);
		setUseBasePV(false);

		isDisposeableUnableExitAnim = true;

		Intent intent = getIntent();
		// The Intent must carry this parcelable, because the next line dereferences its
		// nextPageUse.parentId, which keys the draft cache.
		commentEntity = intent.getParcelableExtra("KEY_COMMENT_NETE_ENTITY");
		sourceKey = intent.getIntExtra("source_key", 0);
		savedDraft = CommentDraftCache.drafts.get(commentEntity.nextPageUse.parentId);
		stateHandler = new CommentStateHandler();
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		RelativeLayout parentLayout = findViewById(R.id.xunmi_comment_layout);
		// Uses the full screen width.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DPIUtil.getWidth(this), ViewGroup.LayoutParams.MATCH_PARENT);
		parentLayout.setLayoutParams(layoutParams);

		topPlaceholder = (SimpleDraweeView) findViewById(R.id.xunmi_comment_top_placeholder);
		editText = (EditText) findViewById(R.id.xunmi_comment_edit_text);
		editText.requestFocus();

		loadingView = (LinearLayout) ImageUtil.inflate(this, R.layout.loading, null);
		loadingView.setGravity(Gravity.CENTER);

		sendView = (TextView) findViewById(R.id.comment_send_textview);
		wordCountView = (TextView) findViewById(R.id.comment_text_view_word_count);
		// The counter starts with 0 typed characters out of maxLength.
		wordCountView.setText(getString(R.string.faxian_comment_input_status, 0, maxLength));

		progressBar = findViewById(R.id.xunmi_comment_progress_bar);

		verificationLayout = (FrameLayout) findViewById(R.id.fl_verification_code);
		verificationRefresh = (LinearLayout) findViewById(R.id.ll_verification_code_refresh);
		verificationContainer = (LinearLayout) findViewById(R.id.ll_verification_code);

		verificationContainer.setOnClickListener(new VerificationCodeClickListener(this));

		verificationRefresh.setOnClickListener(new VerificationRefreshClickListener(this));

		verificationImage = findViewById(R.id.sv_verification_code);


		//设置占位图
		RelativeLayout.LayoutParams tpLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		topPlaceholder.setLayoutParams(tpLayoutParams);
		// The captcha layer stays hidden until showVerification posts VerificationShowRunnable.
		verificationLayout.setVisibility(View.GONE);


		// The window resizes above the keyboard, and the keyboard is shown on entry.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		//点击弹层外部区域，关闭弹层
		topPlaceholder.setOnClickListener(new TopPlaceholderClickListener(this));

		editText.addTextChangedListener(new CommentTextWatcher(this));

		sendView.setOnClickListener(new SendClickListener(this));

		//设置显示键盘
		if (showKeyboard && !forceInput) {
			stateHandler.updateInputState(-1, null);
			return;
		}
		stateHandler.updateInputState(10, false);
	}

	/**
	 * Built once and reused, so every send and captcha resend reports to the same "success" and
	 * "error" subscribers.
	 */
	final Observable getResultObservable() {
		if (resultObservable == null) {
			resultObservable = new Observable()
					.subscribe("success", new SendSuccessSubscriber(this))
					.subscribe("error", new SendErrorSubscriber(this));
		}
		return resultObservable;
	}

	/**
	 * One request object is created on first use and shared by plain sends and captcha sends.
	 */
	final CommentRequest getCommentRequest() {
		if (commentRequest == null) {
			commentRequest = new CommentRequest();
		}
		return commentRequest;
	}

	// 请求验证码
	final void resubmitComment() {
		setLoadingState(0);
		HttpSetting httpSetting = new HttpSetting();
		httpSetting.setHost(Configuration.getPortalHost());
		httpSetting.setFunctionId(captchaFunctionId);
		httpSetting.putJsonParam("bsid", captchaBsid);
		httpSetting.setType(5000);
		httpSetting.setPriority(5000);
		httpSetting.setCacheMode(2);
		httpSetting.setEffect(0);
		httpSetting.setListener(new VerificationCodeRequestListener(this));
		new HttpGroupUtil().getHttpGroupaAsynPool().add(httpSetting);
	}


	// 0 显示进度条, 4 隐藏进度条
	private void setLoadingState(int state) {
		post(new LoadingStateRunnable(this, state));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and treated like closing the popup: the current text is saved as a
		// draft unless a comment was just sent, and the activity finishes with RESULT_OK.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleCommentResult(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Two switch dispatchers: handleServerResult handles server outcomes (2 success, 3 no-op, 15
	 * captcha required, 16 captcha rejected), and updateInputState handles input and UI states.
	 * Each stores the last code it received in its public field.
	 */
	public final class CommentStateHandler {

		public int resultCode = -1;
		public int stateCode = -1;
		/**
		 * Read when the handler is constructed, which onCreate does after setContentView.
		 */
		String defaultHint = getResources().getString(R.string.comments_input_hint);

		public final void handleServerResult(int resultCode, Object data) {
			this.resultCode = resultCode;
			switch (this.resultCode) {
				// On success, the activity finishes only when data is a JSON object; any other
				// payload shows the toast and sets the flag but leaves the popup open.
				case 2:
					ToastUtils.showToast(CommentActivity.this, "评论发表成功");
					markCommentSent(CommentActivity.this);
					if (data instanceof JDJSONObject) {
						handleCommentResult((JDJSONObject) data);
						return;
					}
					break;
				case 3:
					return;
				case 15:
					if (data instanceof JDJSONObject) {
						//请求验证码
						JDJSONObject jsonObject = (JDJSONObject) data;
						showVerification(CommentActivity.this, jsonObject);
						return;
					}
					break;
				// The server message is shown when data is JSON, and a new captcha is requested in
				// every case.
				case 16:
					// 验证码验证失败
					if (data instanceof JDJSONObject) {
						JDJSONObject srcObj = (JDJSONObject) data;
						ToastUtil.showToast(CommentActivity.this, srcObj.optString("msg"));
					}
					// 重试
					resubmitComment();
					break;
				default:
					break;
			}
		}

		public final void updateInputState(int stateCode, Object data) {
			this.stateCode = stateCode;
			switch (this.stateCode) {
				// For a reply the hint reads "回复 nickName:", otherwise the default hint. The whole
				// text is then replaced, so a draft "abc" overwrites anything already typed.
				case -1: // 当没有任何输入的时候，如果有草稿的话需要显示草稿内容。
					// 设置提示语,需要判断是针对评论还是回复
					editText.setHint(TextUtils.isEmpty(commentEntity.nextPageUse.nickName) ? defaultHint : "回复 " + commentEntity.nextPageUse.nickName + ":");
					// 显示草稿内容
					Editable editable = editText.getEditableText();
					editable.replace(0, editable.length(), TextUtils.isEmpty(savedDraft) ? "" : savedDraft);
					return;
				case 3:  // 输入框为空
					// data must be a non-null Boolean, because unboxing null here would throw; the
					// same holds for state 10.
					if ((Boolean) data) {
						ToastUtil.showToast(CommentActivity.this, "说点什么吧");
						return;
					}
					break;
				case 10:
					final boolean flag = (Boolean) data;
					post(new SoftInputRunnable(this, flag));
					return;
				// Valid only when the text holds at least maxLength characters. For example, 520
				// characters leads to delete(500, 520), which leaves 500.
				case 2: // 输入框内容超出最大值
					Editable editableMax = editText.getEditableText();
					editableMax.delete(maxLength, editableMax.length());
					ToastUtil.showToast(CommentActivity.this, "最多发表" + maxLength + "字哦~");
					return;
				case 9: // 发表评价，服务端维护
					ToastUtil.showToast("服务端维护，暂无法发表评论");
					return;
				case 4:
					sendView.setEnabled(true);
					return;
				// onSendResponse enters this state on subCode 0, just before it calls
				// handleServerResult(2).
				case 6:
					post(new SendSucceededRunnable(this));
					return;
				case 11:
					ToastUtil.showToast(CommentActivity.this, "评论中包含敏感内容，改一下再发表吧~");
					return;
				case 12:
					ToastUtil.showToast(CommentActivity.this, "评论发表失败");
					return;
				// States 7, 8 and 12 show the same failure toast: 7 comes from unmatched subCodes
				// and 8 from onSendError.
				case 7:
					ToastUtil.showToast(CommentActivity.this, "评论发表失败");
					return;
				case 8:
					ToastUtil.showToast(CommentActivity.this, "评论发表失败");
					return;
				case 13:
					// 发评间隔过短
					ToastUtil.showToast(CommentActivity.this, "2分钟内只能发布一次");
					return;
				case 14:
					ToastUtil.showToast(CommentActivity.this, "一天最多发表20条评论");
					return;
				case 19:
					// 评论内容过长
					ToastUtil.showToast(CommentActivity.this, "评论内容过长");
					return;
				case 20:
					// 今日已达发评上限
					ToastUtil.showToast(CommentActivity.this, "已达今日评论数~明天再来喔");
					return;

				// The "jump" object is optional, and an exception from reading it is swallowed and
				// leaves it null. With a jump, a dialog shows the server message, or the default
				// text when the message is empty. Without a jump, only a toast appears. Non-JSON
				// data does nothing.
				case 21:
					// 未绑定手机号
					if (data instanceof JDJSONObject) {
						JDJSONObject srcObj = (JDJSONObject) data;
						JDJSONObject jumpJSONObject = null;
						try {
							jumpJSONObject = srcObj.getJSONObject("jump");
						} catch (Exception e) {
							// 没有跳转信息时只给出提示
						}
						String message = srcObj.optString("msg");
						if (TextUtils.isEmpty(message)) {
							message = "你的账号尚未绑定手机号，绑定后才能发布信息。是否取绑定手机号？";
						}
						if (jumpJSONObject != null) {
							JumpEntity jumpEntity = JDJSON.parseObject(jumpJSONObject.toString(), JumpEntity.class);
							showVerifyDialog(CommentActivity.this, jumpEntity, message);
							return;
						}
						ToastUtil.showToast("你的账号尚未绑定手机号，绑定后才能发布信息。");
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * If nothing was sent, the current text, even an empty one, overwrites the draft for this
	 * parent. If a comment was sent, a non-null obj must contain a "comment" object, because it is
	 * dereferenced. That object is parsed, tagged with the soleTag, put into the Intent and
	 * broadcast, and then the draft and the flag are cleared. In both cases the launching Intent
	 * is returned with RESULT_OK.
	 */
	private void handleCommentResult(JDJSONObject obj) {
		Intent intent = getIntent();
		if (!commentSent) {
			//存草稿，默认是点击返回的情况
			CommentDraftCache.drafts.put(commentEntity.nextPageUse.parentId, editText.getText().toString());
		} else {
			if (obj != null) {
				String commentStr = obj.optJSONObject("comment").toString();
				CommentEntity entity = JDJSON.parseObject(commentStr, CommentEntity.class);
				entity.setSoleTag(commentEntity.nextPageUse.soleTag);
				intent.putExtra("KEY_COMMENT_ENTITY", entity);
				CommentObservableManager.getManager().notifyAddComment(entity);
			}
			CommentDraftCache.drafts.remove(commentEntity.nextPageUse.parentId);
			commentSent = false;
		}

		setResult(Activity.RESULT_OK, intent);
		finish();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 re-enables the send button, and any exception from doing so is
		// ignored.
		if (requestCode == 1) {
			try {
				sendView.setEnabled(true);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Behaves the same as pressing Back.
	 */
	static void finishComment(CommentActivity activity) {
		activity.handleCommentResult(null);
	}

	// 带验证码发表评论
	static void sendCommentWithCaptcha(CommentActivity activity, String captchaCode) {
		activity.setLoadingState(0);
		activity.post(new CaptchaSubmitRunnable(activity));
		activity.getCommentRequest().sendComment(activity, activity.getResultObservable(), activity.commentEntity, true,
				activity.captchaBsid, captchaCode, activity.extraParam);
	}

	/**
	 * A plain send: the captcha flag is false and the captcha values are null.
	 */
	static void sendComment(CommentActivity activity) {
		activity.getCommentRequest().sendComment(activity, activity.getResultObservable(), activity.commentEntity, false,
				null, null, activity.extraParam);
	}

	/**
	 * The dialog is created once and cached, so later calls reuse the first message and
	 * jumpEntity, because the listeners are bound at creation. It is shown only while the activity
	 * is not finishing.
	 */
	static void showVerifyDialog(CommentActivity activity, JumpEntity jumpEntity, String message) {
		if (activity.verifyDialog == null) {
			activity.verifyDialog = JDDialogFactory.getInstance()
					.createJdDialogWithStyle2(activity.getThisActivity(), message, "取消", "去验证");
			activity.verifyDialog.setCanceledOnTouchOutside(true);
			activity.verifyDialog.setCancelable(true);
			activity.verifyDialog.setOnLeftButtonClickListener(new VerifyDialogCancelListener(activity));
			activity.verifyDialog.setOnRightButtonClickListener(new VerifyDialogConfirmListener(activity, jumpEntity));
		}
		if (activity.getThisActivity() != null && !activity.getThisActivity().isFinishing()) {
			activity.verifyDialog.show();
		}
	}

	// 读取验证信息并显示验证码弹层
	static void showVerification(CommentActivity activity, JDJSONObject jsonObject) {
		JDJSONObject captchaInfo = jsonObject.optJSONObject("captchaInfo");
		activity.captchaFunctionId = captchaInfo.optString("gwfuncId");
		activity.captchaBsid = captchaInfo.optString("bsid");
		activity.post(new VerificationShowRunnable(activity));
		activity.isSubmitting = false;
		activity.isVerifying = false;
		activity.resubmitComment();
	}

	/**
	 * Hides the loading state, shows the state 8 failure toast, then posts SendErrorRunnable.
	 */
	static void onSendError(CommentActivity activity) {
		activity.setLoadingState(4);
		activity.stateHandler.updateInputState(8, null);
		activity.post(new SendErrorRunnable(activity));
	}

	// 按subCode处理发表评论的结果
	static void onSendResponse(CommentActivity activity, HttpResponse response) {
		activity.setLoadingState(4);
		JDJSONObject fastJsonObject = response.getFastJsonObject();
		int subCode = fastJsonObject.optInt("subCode", -111);
		if (subCode == 0) {
			activity.stateHandler.updateInputState(6, null);
			activity.stateHandler.handleServerResult(2, fastJsonObject);
			// The reply count is synced only when the request's eId equals the parent id, using
			// the response's replyNum, which is 0 if that field is absent.
			if (TextUtils.equals(activity.commentEntity.requestParams.eId, activity.commentEntity.nextPageUse.parentId)) {
				CommentObservableManager.getManager()
						.notifySyncComment(fastJsonObject.optInt("replyNum"), activity.commentEntity.nextPageUse.soleTag);
			}
		} else if (subCode == 10) {
			activity.stateHandler.handleServerResult(15, fastJsonObject);
		} else if (subCode != -1 && subCode != -2 && subCode != -3 && subCode != -483) {
			if (subCode == 80) {
				activity.stateHandler.updateInputState(20, false);
			} else if (subCode == 81) {
				activity.stateHandler.updateInputState(19, null);
			} else if (subCode == 91) {
				activity.stateHandler.updateInputState(21, fastJsonObject);
			} else {
				activity.stateHandler.updateInputState(7, null);
			}
		} else {
			if (subCode == -1) {
				JDJSONObject captchaInfo = fastJsonObject.optJSONObject("captchaInfo");
				activity.captchaBsid = captchaInfo.optString("bsid", activity.captchaBsid);
				activity.captchaFunctionId = captchaInfo.optString("gwfuncId", activity.captchaFunctionId);
			}
			activity.stateHandler.handleServerResult(16, fastJsonObject);
		}
		// Runs after every branch, including success.
		activity.post(new SendResponseRunnable(activity));
	}

	static void refreshVerificationView(CommentActivity activity) {
		activity.post(new VerificationViewRunnable(activity));
	}

	/**
	 * Asks the fixed "getCaptchaSession" function with type 1 while the loading state is shown,
	 * and hands the callback to the listener.
	 */
	static void requestCaptchaSession(CommentActivity activity, CaptchaCallback callback) {
		activity.setLoadingState(0);
		HttpSetting httpSetting = new HttpSetting();
		httpSetting.setHost(Configuration.getPortalHost());
		httpSetting.setFunctionId("getCaptchaSession");
		httpSetting.putJsonParam("type", 1);
		httpSetting.setCacheMode(2);
		httpSetting.setEffect(0);
		httpSetting.setListener(new CaptchaSessionListener(activity, callback));
		new HttpGroupUtil().getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * The single onReady method is passed to CaptchaSessionListener by requestCaptchaSession.
	 */
	interface CaptchaCallback {
		void onReady();
	}

}
