/*
 * Holds one node of the searchable region list: its level, its name and a flat list of children,
 * each child a name with a checked flag. The level is stored as given, and nothing here checks it
 * against the children.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * A city (level 2: children are districts) or district (level 3: children are streets)
 * that has candidates (metadata/city/listSearchOpenCity).
 */
public class OpenCity {
    private int level;
    private String name;
    private List<ChildrenBean> children;

    /**
     * Leaves children null, so the list must be set before callers iterate it.
     */
    public OpenCity(int level, String name) {
        this.level = level;
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean {
        private String name;
        private boolean checked;

        /**
         * checked is set at construction and can be flipped later through the setter; each child
         * keeps its own flag.
         */
        public ChildrenBean(String name, boolean checked) {
            this.name = name;
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
