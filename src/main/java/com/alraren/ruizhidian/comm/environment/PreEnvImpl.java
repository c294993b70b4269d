/*
 * Pre-release environment, giving BaseAppEnvironment its main and backup API URLs.
 */
package com.alraren.ruizhidian.comm.environment;

/**
 * 预上线环境
 */
public class PreEnvImpl extends BaseAppEnvironment {

    public PreEnvImpl() {
        super("https://pre-api.edu-app.example/xx/app/", "https://pre-api-backup.edu-app.example/xx/app/");
    }
}
