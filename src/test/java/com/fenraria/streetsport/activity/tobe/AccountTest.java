/*
 * Robolectric tests walk the account flows (phone login, registration, password reset, WeChat
 * login with mobile binding, and the agreement page) through real screen instances. They check
 * what ends up in the SM preferences and in the backend store. Local helpers take the place of the
 * Screens ones: open builds whatever activity an explicit intent names, next follows the most
 * recently started activity, and tap idles the main looper so that click work runs before the next
 * step. A WeChat auth result is injected into UMShareAPI where a test needs one and cleared after
 * every test.
 */
package com.fenraria.streetsport.activity.tobe;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;
import com.hyphenate.chatuidemo.DemoHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.fenraria.streetsport.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noSignIn() {
        // Clears the injected WeChat result so a later test's WeChat tap doesn't reuse it.
        UMShareAPI.setAuthResultForTest(SHARE_MEDIA.WEIXIN, null);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class is looked up by the name in the intent's component, so the intent must be
        // explicit; if the caller's T doesn't match, a ClassCastException comes at the assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once, and none started means null and a NullPointerException in open.
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs tasks already posted to the main thread; replies from the backend can come
        // later and are awaited with waitFor or toasted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toasted(String text) throws InterruptedException {
        // Polls because server-side errors and successes are toasted only after the reply arrives.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private LoginActivity loginFromOwnTab() throws ClassNotFoundException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no member logged in, the own tab starts LoginActivity, which next then opens.
        tap(main, R.id.rd_own);
        return next(main);
    }

    private void logIn(LoginActivity login, String phone, String password) throws InterruptedException {
        type(login, R.id.edt_mobile, phone);
        type(login, R.id.edt_pwd, password);
        tap(login, R.id.txt_login);
        // Login is done when the screen finishes, and the saved session is checked only after
        // that.
        waitFor(login::isFinishing);
    }

    @Test
    public void logInWithPhoneAndPasswordSavesTheMember() throws Exception {
        logIn(loginFromOwnTab(), "13800000001", "123456");
        // The saved ID, name and token must all point to member 1, and the token must resolve to
        // member 1 in the backend store.
        assertEquals("1", SM.spLoadString(app, "ID"));
        assertEquals("阿力", SM.spLoadString(app, "Name"));
        assertEquals("1", backend.server.store.memberOfToken(SM.spLoadString(app, "Token"))
                .get("member_id").getAsString());
        assertTrue(SM.spLoadString(app, "UserInfo").contains("\"member_phone\":\"13800000001\""));
        assertTrue(DemoHelper.getInstance().isLoggedIn());
    }

    @Test
    public void logInRefusesEmptyFieldsUnknownPhonesAndWrongPasswords() throws Exception {
        LoginActivity login = loginFromOwnTab();
        // Empty fields are refused before any request, so these toasts are checked at once, the
        // empty phone first and then the password.
        tap(login, R.id.txt_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_mobile, "13800000001");
        tap(login, R.id.txt_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_pwd, "wrong");
        tap(login, R.id.txt_login);
        toasted("密码错误");
        type(login, R.id.edt_mobile, "13811112222");
        tap(login, R.id.txt_login);
        toasted("该手机号尚未注册");
        // None of the failed attempts saved a token.
        assertEquals("no_value", SM.spLoadString(app, "Token"));
    }

    @Test
    public void registerWithTheCodeSentToThePhone() throws Exception {
        LoginActivity login = loginFromOwnTab();
        tap(login, R.id.txt_registered);
        RegisteredActivity step1 = next(login);
        type(step1, R.id.edt_mobile, "13900000003");
        // timeButton1 asks for a code, and the screen keeps it in phone_code, which later lets the
        // test type the right one.
        tap(step1, R.id.timeButton1);
        toasted("验证码已发送");
        type(step1, R.id.edt_code, "wrong");
        // radio0 sets the sex that the store later shows as "1".
        step1.findViewById(R.id.radio0).performClick();
        tap(step1, R.id.txt_next2);
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.edt_code, step1.phone_code);
        tap(step1, R.id.txt_next2);
        // The step-two intent is kept so the same registration can be submitted again later.
        Intent toStep2 = shadowOf(step1).getNextStartedActivity();

        Registered2Activity step2 = open(toStep2);
        type(step2, R.id.edt_pwd, "secret");
        type(step2, R.id.edt_pwd_sure, "secret");
        tap(step2, R.id.txt_ok);
        toasted("注册成功");
        JsonObject member = backend.server.store.find("members", "member_phone", "13900000003");
        assertEquals("1", member.get("member_sex").getAsString());
        // The new password works for logging in straight away.
        logIn(open(new Intent(app, LoginActivity.class)), "13900000003", "secret");

        // The same phone can't register twice.
        Registered2Activity again = open(toStep2);
        type(again, R.id.edt_pwd, "other");
        type(again, R.id.edt_pwd_sure, "other");
        tap(again, R.id.txt_ok);
        toasted("该手机号已注册");
    }

    @Test
    public void forgotPasswordSetsANewOneForARegisteredPhone() throws Exception {
        LoginActivity login = loginFromOwnTab();
        tap(login, R.id.txt_forgot_pwd);
        FogetPwd1Activity step1 = next(login);
        // An unregistered phone is refused as soon as a code is requested.
        type(step1, R.id.edt_mobile, "13811112222");
        tap(step1, R.id.timeButton1);
        toasted("该手机号尚未注册");
        type(step1, R.id.edt_mobile, "13800000002");
        tap(step1, R.id.timeButton1);
        toasted("验证码已发送");
        type(step1, R.id.edt_code, step1.phone_code);
        tap(step1, R.id.txt_next2);

        FogetPwd2Activity step2 = next(step1);
        type(step2, R.id.edt_pwd, "newpass");
        type(step2, R.id.edt_pwd_sure, "newpass");
        tap(step2, R.id.txt_ok);
        toasted("密码已重置");
        logIn(open(new Intent(app, LoginActivity.class)), "13800000002", "newpass");
        assertEquals("2", SM.spLoadString(app, "ID"));
    }

    @Test
    public void weChatLoginBindsAMobileOnceThenLogsInDirectly() throws Exception {
        // Puts a file at uploads/wx-face.png so the headimgurl below points to something the
        // backend can serve.
        backend.server.putFile("uploads/wx-face.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Map<String, String> weChat = new HashMap<>();
        weChat.put("openid", "wx-7");
        weChat.put("nickname", "微信用户");
        weChat.put("headimgurl", ApiSite.commonUrl_pic + "uploads/wx-face.png");
        UMShareAPI.setAuthResultForTest(SHARE_MEDIA.WEIXIN, weChat);

        LoginActivity login = loginFromOwnTab();
        tap(login, R.id.txt_weixin);
        // No member has this openid yet, so the first WeChat login asks for a phone to bind.
        toasted("请绑定手机号");
        BindMobileActivity bind = next(login);
        type(bind, R.id.edt_mobile, "13900000009");
        tap(bind, R.id.timeButton1);
        toasted("验证码已发送");
        type(bind, R.id.edt_code, bind.phone_code);
        tap(bind, R.id.txt_next2);

        ThirdLoginSetPwdActivity setPwd = next(bind);
        // Waits for is_ok before filling in the password form.
        waitFor(() -> setPwd.is_ok);
        type(setPwd, R.id.edt_pwd, "wxpass");
        type(setPwd, R.id.edt_pwd_sure, "wxpass");
        setPwd.findViewById(R.id.radio1).performClick();
        tap(setPwd, R.id.txt_ok);
        waitFor(setPwd::isFinishing);
        JsonObject member = backend.server.store.find("members", "wechat_openid", "wx-7");
        // The face is waited for separately from the screen finishing, so its upload may finish
        // later.
        waitFor(() -> member.has("member_face") && member.get("member_face").getAsString().startsWith("uploads/"));
        assertEquals("微信用户", member.get("member_name").getAsString());
        assertEquals("13900000009", member.get("member_phone").getAsString());
        String id = member.get("member_id").getAsString();
        assertEquals(id, SM.spLoadString(app, "ID"));

        // Setting ID back to "no_value" leaves no saved member, and the second WeChat tap then
        // logs straight in without binding, because the openid is now known.
        SM.spSaveString(app, "ID", "no_value");
        LoginActivity again = open(new Intent(app, LoginActivity.class));
        tap(again, R.id.txt_weixin);
        waitFor(again::isFinishing);
        assertEquals(id, SM.spLoadString(app, "ID"));
    }

    @Test
    public void theAgreementOpensTheServersPage() throws Exception {
        RegisteredActivity register = open(new Intent(app, RegisteredActivity.class));
        tap(register, R.id.txt_agree);
        HtmlActivity page = next(register);
        // The WebView loads ApiSite.agreement, and a direct GET of that URL returns a page
        // containing "隐私条款".
        assertEquals(ApiSite.agreement, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        String html = new OkHttpClient().newCall(new Request.Builder().url(ApiSite.agreement).build())
                .execute().body().string();
        assertNotNull(html);
        assertTrue(html.contains("隐私条款"));
    }
}
