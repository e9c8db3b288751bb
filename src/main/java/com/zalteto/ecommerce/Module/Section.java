package com.zalteto.ecommerce.Module;

/**
 * A section shown by MainSectionAdapter: a subcategory, whose products a tap opens by id.
 */
public class Section extends SubCategory {
}
