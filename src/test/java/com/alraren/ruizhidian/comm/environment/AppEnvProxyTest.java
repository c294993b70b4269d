package com.alraren.ruizhidian.comm.environment;

import static org.junit.Assert.assertEquals;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The environment picked on the switch screen is stored for the next start, and the local server
 * setting keeps every environment on this machine: the code's own hosts are never used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EducationApplication.class)
public class AppEnvProxyTest {

    @After
    public void clearSetting() {
        System.clearProperty(AppEnvProxy.LOCAL_BASE_URL_PROPERTY);
        System.clearProperty(AppEnvProxy.LOCAL_BACKUP_URL_PROPERTY);
    }

    @Test
    public void switchedEnvironmentIsStoredAndStaysOnLocalServer() {
        System.setProperty(AppEnvProxy.LOCAL_BASE_URL_PROPERTY, "http://127.0.0.1:9/api");
        System.setProperty(AppEnvProxy.LOCAL_BACKUP_URL_PROPERTY, "http://127.0.0.1:10/api/");

        AppEnvProxy.getInstance().setEnvironment(new TestEnvImpl());

        assertEquals("TestEnvImpl", SharedPreferenceUtil.getString(SharedPreferenceUtil.CURRENT_APP_ENV2_3_3));
        IAppEnvironment environment = AppEnvProxy.getInstance().getEnvironment();
        assertEquals("http://127.0.0.1:9/api/", environment.getBaseUrl());
        assertEquals("http://127.0.0.1:10/api/", environment.getBackupBaseUrl());
    }
}
