/*
 * Holds the settings for an Amazon S3 endpoint and builds its URLs from them. The constructor sets
 * the service to "s3", the base domain to "amazonaws.com" and the ACL to "public-read", and the
 * protocol starts as "http", while region, bucket, key and secret start null. getHost leaves the
 * region out only for us-east-1, and setAwsRegion must be called before getHost, getAwsBaseUrl or
 * getAwsCompleteUrl.
 */
package com.dralanor.scratch.core.s3;

import com.dralanor.scratch.core.Validate;

public class SCRATCHS3Environment {
    public static final String AWS_DEFAULT_REGION = "us-east-1";

    private final String awsService;
    private String awsRegion;
    private String awsAcl;
    private String awsBucket;
    private String awsKey;
    private String awsSecret;
    private String awsBaseUrl;
    private String awsProtocol = "http";

    public SCRATCHS3Environment() {
        awsService = "s3";
        awsBaseUrl = "amazonaws.com";
        awsAcl = "public-read";
    }

    public String getAwsService() {
        return awsService;
    }

    public String getAwsRegion() {
        return awsRegion;
    }

    /**
     * Like every setter here, passes its value to Validate.notNull with a message before storing
     * it.
     */
    public void setAwsRegion(String awsRegion) {
        Validate.notNull(awsRegion, "AWS Region name cannot be null.");
        this.awsRegion = awsRegion;
    }

    public String getAwsAcl() {
        return awsAcl;
    }

    public String getAwsBaseUrl() {
        return awsProtocol + "://" + getHost();
    }

    public String getAwsCompleteUrl() {
        return awsProtocol + "://" + getAwsBucket() + "." + getHost();
    }

    public void setAwsBaseUrl(String awsBaseUrl) {
        Validate.notNull(awsBaseUrl, "AWS Base url cannot be null.");
        this.awsBaseUrl = awsBaseUrl;
    }

    public String getAwsKey() {
        return awsKey;
    }

    public void setAwsKey(String awsKey) {
        Validate.notNull(awsKey, "AWS Key cannot be null.");
        this.awsKey = awsKey;
    }

    public String getAwsSecret() {
        return awsSecret;
    }

    public void setAwsSecret(String awsSecret) {
        Validate.notNull(awsSecret, "AWS Secret cannot be null.");
        this.awsSecret = awsSecret;
    }

    public String getAwsBucket() {
        return awsBucket;
    }

    public void setAwsBucket(String awsBucket) {
        Validate.notNull(awsBucket, "AWS Bucket name cannot be null.");
        this.awsBucket = awsBucket;
    }

    /**
     * Region "eu-west-1" gives "s3-eu-west-1.amazonaws.com", while "us-east-1" gives
     * "s3.amazonaws.com".
     */
    public String getHost() {
        final StringBuilder builder = new StringBuilder();
        builder.append(getAwsService());

        if (mustSpecifyAwsRegion()) {
            builder.append("-").append(getAwsRegion());
        }

        builder.append(".").append(awsBaseUrl);

        return builder.toString();
    }

    /**
     * Throws NullPointerException while the region is unset, since equals is called on it.
     */
    private boolean mustSpecifyAwsRegion() {
        return !getAwsRegion().equals(AWS_DEFAULT_REGION);
    }

    public void setAwsProtocol(String awsProtocol) {
        Validate.notNull(awsProtocol, "AWS Protocol cannot be null.");
        this.awsProtocol = awsProtocol;
    }

    public void setAwsAcl(String awsAcl) {
        Validate.notNull(awsAcl, "AWS ACL cannot be null.");
        this.awsAcl = awsAcl;
    }
}
