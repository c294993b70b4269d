/*
 * Banner page effects; any value other than Scale gets the plain transformer.
 */
package com.alraren.ruizhidian.view.xbanner.transformers;

public enum Transformer {
    Default,
    Scale
}
