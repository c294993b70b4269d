/*
 * Common base for the environments: it keeps a main and a backup API URL given by each subclass's
 * constructor and lets the main one be replaced at run time. resolveEnvironment returns the same
 * fixed key string for every subclass.
 */
package com.alraren.ruizhidian.comm.environment;

/**
 * 各环境的共同实现：地址在构造时给定，接口地址可在运行中改写
 */
public abstract class BaseAppEnvironment implements IAppEnvironment {

    private static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgKCBjFZHBBRU00/JIrgilGK1Q7IOe3WdFS6WHth/NC56YCQUvvQLkUxtiIvPlp+vJLGGAjfVEVU7ZpH4LFOe3VeruelRkSpm8sRJZilk6B8h/KLLvJX8kBZiWyR6bsv4krMIcM8bYgirhecLChUk12dGZpSiFJ0PxJalRBFmMgCWcJIg2k1GeNHTEMLbHJX9s9Kk9JqFHMte4KGx/XoPxYKLt+zLWngJ1Tj5E0GFvFN5fEmbkIDoKodPse52L7na2kiO9sZFF4mrfkdCmlOR/p2hFTvFRJl0XSFMO+MjhffQ//xszigaerX9fpeAe8tk0GgV7KZA1pckowTdyaLbfGI7CrU4yuywKrBptm4+sQAJTH1f3YBHKrQ5XSAVSL6FkFJfOvfljOpy+eHvUu+avTH+3uJRUVRPpSf4U2IHkAMqgAWcH4UJzwc/oLCuCaFATJnSeCQ86tTByMThIoyIIBb8kPPooXB2HyT5HKcS7uxcNpY6Gtm1hbEXlxN0pq+XGcxSpWF7ofS0lmPwuNdzGnBSl/ROnCEYA8IbCx1X3t48HAiOMRo0RGjfQhdGlFMsfDkMBNQNcnsZLHNAqtDOZoycwJs09ENtpkHG5AT+WiprckZpWZcZ1JKIQAQbDCKfvmTLV8uOoL00htqVjM0zj2UEWQV4Me8UiOSUTllQTsWZaaSHtpvZLbSTGCOO9wHJrL9+5VIolEAOroXSvAs/pFIn7gE8iSubOYgKWKBYCRNG3JMe6GujO7YL1eTCmbumJEbbXaf3mpnOCZzN18mUoUsVJO41QmCBQbyqHYv";

    private String baseUrl;
    /**
     * Package-private so that AppEnvProxy can overwrite the backup URL directly; the interface has
     * no setter for it.
     */
    String backupBaseUrl;

    protected BaseAppEnvironment(String baseUrl, String backupBaseUrl) {
        this.baseUrl = baseUrl;
        this.backupBaseUrl = backupBaseUrl;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String getBackupBaseUrl() {
        return backupBaseUrl;
    }

    @Override
    public String resolveEnvironment() {
        return PRIVATE_KEY;
    }
}
