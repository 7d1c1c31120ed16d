/*
 * Result type with a package-private list of level-one entries.
 */
package com.gallero.mycoupons.dto.classify;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

public class ClassifyLevel1Result extends DefaultResult {
    List<ClassifyLevel1Data> results;
}
