/*
 * Mutable pair of an Integer key and a String value; both stay null until set, and setPair sets
 * them together.
 */
package com.alrebex;

public class KeyPair {
        private String value = null;
        private Integer key = null;

        public void setPair(int key, String value) {
            setValue(value);
            setKey(key);
        }

        public void setPair(Integer key, String value) {
            setValue(value);
            setKey(key);
        }

        /**
         * Boxes the primitive so the key is held and returned as an Integer object.
         */
        public void setKey(int key) {
            this.key = new Integer(key);
        }

        public void setKey(Integer key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public Integer getKey() {
            return key;
        }

        /**
         * Returns only the value, so anything showing the pair through toString shows its value,
         * or null if never set.
         */
        public String toString() {
            return value;
        }
    }
