/*
 * Test environment, giving BaseAppEnvironment its main and backup API URLs.
 */
package com.alraren.ruizhidian.comm.environment;

/**
 * 测试环境
 */
public class TestEnvImpl extends BaseAppEnvironment {

    public TestEnvImpl() {
        super("http://testx-api.edu-app.example/xx/app/", "http://testx-api-backup.edu-app.example/xx/app/");
    }
}
