/*
 * Empty class with no fields or methods.
 */
package com.belnolio.laoshan.bean;

public class ActivityNameBean {
}
