/*
 * Models the category tree as nested static classes: JobCategory at the top, ChildrenBeanX in the
 * middle and the leaf ChildrenBean, which holds only an id and a name. The top two levels add an
 * ishover flag and a child list. Each node keeps its own flag, and nothing here clears it on the
 * other nodes.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * The three-level category tree (metadata/category/list); ishover is local UI state.
 */
public class JobCategory {
    /**
     * Boxed Long ids, at every level, stay null until set.
     */
    private Long id;
    private String name;
    private boolean ishover;
    /**
     * Null until set. The leaf level has no list at all, so the tree is exactly three levels deep.
     */
    private List<ChildrenBeanX> children;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIshover() {
        return ishover;
    }

    public void setIshover(boolean ishover) {
        this.ishover = ishover;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public static class ChildrenBeanX {
        private Long id;
        private String name;
        private boolean ishover;
        private List<ChildrenBean> children;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIshover() {
            return ishover;
        }

        public void setIshover(boolean ishover) {
            this.ishover = ishover;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            /**
             * Leaf nodes carry no flag, so only the two upper levels can mark a hover state.
             */
            private Long id;
            private String name;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
