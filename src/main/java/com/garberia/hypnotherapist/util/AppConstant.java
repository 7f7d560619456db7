/*
 * Repeats the web service settings of AppConstants under a second set of names. Each field copies
 * one AppConstants value, so a change made there shows up here.
 */
package com.garberia.hypnotherapist.util;

import com.garberia.hypnotherapist.util.common.AppConstants;

/**
 * Web服务常量（与 AppConstants 同一服务）
 */
public class AppConstant {
	/**
	 * String.valueOf turns the AppConstants value into its text form, so APPID is a String
	 * whatever type APP_ID has.
	 */
	public static final String APPID = String.valueOf(AppConstants.APP_ID);
	public static final String GARBERIA_NAMESPACE = AppConstants.NAMESPACE;
	public static final String GARBERIA_WSDL_URL = AppConstants.SERVICE_URL;
	/**
	 * Names of the SOAP header element and of its two child elements; the username and password
	 * fields below are the values those children carry.
	 */
	public static final String GARBERIA_SOAPHEADER_ParentElement_Name = AppConstants.HEADER_NAME;
	public static final String GARBERIA_SOAPHEADER_ChildElement_Name1 = AppConstants.HEADER_FIRST_FIELD;
	public static final String GARBERIA_SOAPHEADER_ChildElement_Name2 = AppConstants.HEADER_SECOND_FIELD;
	public static final String GARBERIA_SOAPHEADER_USERNAME = AppConstants.HEADER_FIRST_VALUE;
	public static final String GARBERIA_SOAPHEADER_PASSWORD = AppConstants.HEADER_SECOND_VALUE;
}
