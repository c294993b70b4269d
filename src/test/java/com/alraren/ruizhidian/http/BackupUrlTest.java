/*
 * Points the base URL at a port with no listener and the backup URL at a running StandInServer,
 * then makes one GradeModel call. The call has to succeed, and afterwards the environment's base
 * URL has to equal the backup address. Both properties are cleared and the server stopped after
 * the test.
 */
package com.alraren.ruizhidian.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.api.GradeModel;
import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.http.response.ResponseBean;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * When the server address can't be reached, the call is sent again to the backup address, and the
 * app goes on with the backup address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EducationApplication.class)
public class BackupUrlTest {

    private StandInServer server;

    @After
    public void tearDown() {
        System.clearProperty(AppEnvProxy.LOCAL_BASE_URL_PROPERTY);
        System.clearProperty(AppEnvProxy.LOCAL_BACKUP_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void unreachableAddressSwitchesToTheBackup() throws Exception {
        server = StandInServer.start();
        int closedPort;
        // Port 0 makes the system pick a free port; closing the socket leaves nothing listening
        // there, so connecting is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(AppEnvProxy.LOCAL_BASE_URL_PROPERTY, server.baseUrl().replaceFirst(":\\d+/", ":" + closedPort + "/"));
        System.setProperty(AppEnvProxy.LOCAL_BACKUP_URL_PROPERTY, server.baseUrl());
        // Applies the current environment again so that it reads the properties just set.
        AppEnvProxy.getInstance().setEnvironment(AppEnvProxy.getInstance().getEnvironment());

        // blockingFirst waits for the first emission, so any retry on the backup has finished
        // before the checks.
        ResponseBean<?> answer = NetWorkManager.getInstance().getService(GradeModel.class).getUserGrade().blockingFirst();

        assertTrue(answer.isSuccess());
        assertEquals(server.baseUrl(), AppEnvProxy.getInstance().getEnvironment().getBaseUrl());
    }
}
