/*
 * Marketing development environment, giving BaseAppEnvironment its main and backup API URLs.
 */
package com.alraren.ruizhidian.comm.environment;

/**
 * 营销开发环境
 */
public class DevMarketingEnvImpl extends BaseAppEnvironment {

    public DevMarketingEnvImpl() {
        super("http://dev-api.edu-app.example/xx/app/", "http://dev-api-backup.edu-app.example/xx/app/");
    }
}
