/*
 * Development environment, giving BaseAppEnvironment its main and backup API URLs.
 */
package com.alraren.ruizhidian.comm.environment;

/**
 * 开发环境
 */
public class DevEnvImpl extends BaseAppEnvironment {

    public DevEnvImpl() {
        super("http://devx-api.edu-app.example/xx/app/", "http://devx-api-backup.edu-app.example/xx/app/");
    }
}
