/*
 * Mutable int box, so every holder of the same reference sees changes to value.
 */
package com.example.demoexam.config;

public class IndexHolder {
    public int value;

    public IndexHolder(int i) {
        value = i;
    }
}
