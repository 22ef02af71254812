/*
 * Holds a four-level region tree as nested static classes, one per level: DressBean at the top,
 * then ChildrenBeanXX, ChildrenBeanX and the leaf ChildrenBean. Every level pairs a name with a
 * status flag, and each of the upper three also holds a list of the next level down. The flags are
 * independent per node, and nothing here clears one when another is set. getChildrenString on the
 * second level flattens its children to their names for display.
 */
package com.pelvirio.job91company.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The region tree (metadata/city/list): province, city, district, street. status is local
 * UI state (the selected row).
 */
public class DressBean {
    private String name;
    private boolean status;
    /**
     * Null until set. Callers walking the tree must check it before iterating, as
     * getChildrenString does one level down.
     */
    private List<ChildrenBeanXX> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<ChildrenBeanXX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanXX> children) {
        this.children = children;
    }

    public static class ChildrenBeanXX {
        private String name;
        private boolean status;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * The names of the children, in order.
         */
        public List<String> getChildrenString() {
            // Builds a fresh list on every call, so changes to the result do not touch children. A
            // null children list yields an empty list, not null, and a child with a null name adds
            // a null entry. Example: children named A and B give [A, B].
            List<String> names = new ArrayList<>();
            if (children != null) {
                for (ChildrenBeanX child : children) {
                    names.add(child.getName());
                }
            }
            return names;
        }

        public static class ChildrenBeanX {
            private String name;
            private boolean status;
            /**
             * The deepest list; ChildrenBean ends the tree and has no children field.
             */
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public static class ChildrenBean {
                private String name;
                private boolean status;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }
            }
        }
    }
}
