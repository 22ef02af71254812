/*
 * GreenDAO entity for one category row kept on the device, flattened so that a single row carries
 * the leaf and both ancestor levels. The six-argument constructor builds a new row without a key.
 * The seven-argument one delegates to it and then sets the key, so it fills every column. Values
 * are stored exactly as passed; nothing here checks them.
 */
package com.pelvirio.job91company.common.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One leaf of the category tree stored locally for the position-name search, with its parent's
 * and grandparent's names and ids. Table CATEGORY, read and written by CategoryDao.
 */
@Entity
public class Category {

    /**
     * Local row key, left null on a new row so the database assigns the next value on insert; it
     * is separate from categoryId.
     */
    @Id(autoincrement = true)
    private Long id;
    private String categoryName;
    /**
     * The ids are boxed Longs and may be null; compare them with equals rather than ==, which
     * tests references.
     */
    private Long categoryId;
    private String parentCategoryName;
    private Long parentCategoryId;
    private String grandparentCategoryName;
    private Long grandparentCategoryId;

    public Category(String categoryName, Long categoryId, String parentCategoryName,
            Long parentCategoryId, String grandparentCategoryName, Long grandparentCategoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.parentCategoryName = parentCategoryName;
        this.parentCategoryId = parentCategoryId;
        this.grandparentCategoryName = grandparentCategoryName;
        this.grandparentCategoryId = grandparentCategoryId;
    }

    public Category(Long id, String categoryName, Long categoryId, String parentCategoryName,
            Long parentCategoryId, String grandparentCategoryName, Long grandparentCategoryId) {
        this(categoryName, categoryId, parentCategoryName, parentCategoryId,
                grandparentCategoryName, grandparentCategoryId);
        this.id = id;
    }

    /**
     * The no-argument form leaves every field null, to be filled through the setters.
     */
    public Category() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    public Long getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(Long parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getGrandparentCategoryName() {
        return grandparentCategoryName;
    }

    public void setGrandparentCategoryName(String grandparentCategoryName) {
        this.grandparentCategoryName = grandparentCategoryName;
    }

    public Long getGrandparentCategoryId() {
        return grandparentCategoryId;
    }

    public void setGrandparentCategoryId(Long grandparentCategoryId) {
        this.grandparentCategoryId = grandparentCategoryId;
    }
}
