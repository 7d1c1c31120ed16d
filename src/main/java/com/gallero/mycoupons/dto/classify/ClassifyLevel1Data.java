/*
 * A class with no fields or methods, so its instances carry no data.
 */
package com.gallero.mycoupons.dto.classify;

public class ClassifyLevel1Data {
}
