/*
 * Registers the test instance on the default EventBus, sends the app to a StandInServer, and asks
 * for the user info of user "0". The caller must still receive the answer with code 302. The
 * subscribers record a logout LoginEvent and then a TokenExpiredEvent, in the order they arrive.
 */
package com.alraren.ruizhidian.http;

import static org.junit.Assert.assertEquals;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.api.UserInfoModel;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.TokenExpiredEvent;
import com.alraren.ruizhidian.http.response.ResponseBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * Code 302 means the login has expired: the app is told to log out, and the caller still gets the
 * answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EducationApplication.class)
public class LoginExpiryTest {

    /**
     * Filled by both subscriber methods: "state code" for a login event, "token expired" for the
     * other.
     */
    private final List<String> events = new ArrayList<>();
    private StandInServer server;

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event.getLoginState() + " " + event.getCode());
    }

    @Subscribe
    public void onTokenExpired(TokenExpiredEvent event) {
        events.add("token expired");
    }

    @Before
    public void setUp() {
        // start().pointApp() returns the server, which is kept so tearDown can stop it.
        server = StandInServer.start().pointApp();
        // Registering before the call means no event is missed; unregistering in tearDown stops
        // this instance from receiving later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Test
    public void guestAskingForUserInfoIsLoggedOut() {
        ResponseBean<?> answer = NetWorkManager.getInstance().getService(UserInfoModel.class).getUserInfo("0").blockingFirst();

        assertEquals(302, answer.getCode());
        // Checks the order as well as the content: the logout event with code 302 comes before the
        // token-expired event.
        assertEquals(Arrays.asList(LoginEvent.LOGOUT + " 302", "token expired"), events);
    }
}
