/*
 * Marketing test environment, giving BaseAppEnvironment its main and backup API URLs.
 */
package com.alraren.ruizhidian.comm.environment;

/**
 * 营销测试环境
 */
public class TestMarketingEnvImpl extends BaseAppEnvironment {

    public TestMarketingEnvImpl() {
        super("http://test-api.edu-app.example/xx/app/", "http://test-api-backup.edu-app.example/xx/app/");
    }
}
