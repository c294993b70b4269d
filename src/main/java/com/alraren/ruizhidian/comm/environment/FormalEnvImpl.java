/*
 * Formal environment, which AppEnvProxy.create returns for any unsaved or unknown name.
 */
package com.alraren.ruizhidian.comm.environment;

/**
 * 正式环境
 */
public class FormalEnvImpl extends BaseAppEnvironment {

    public FormalEnvImpl() {
        super("https://api.edu-app.example/xx/app/", "https://api-backup.edu-app.example/xx/app/");
    }
}
