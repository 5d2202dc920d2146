/*
 * Keeps Resources passed through k_2.e at construction. For each resource it returns
 * y_2.d(resources, resource) and ignores options.
 */
package app.image3;

import G4.k_2;

import android.content.res.Resources;

import l4.i_2;

import n4.v_2;

import u4.y_2;

public class ResourceDrawableEncoder implements e_2 {

    private final Resources resources;

    public ResourceDrawableEncoder(Resources resources) {
        this.resources = (Resources) k_2.e(resources);
    }

    @Override
    public v_2 a(v_2 resource, i_2 options) {
        return y_2.d(resources, resource);
    }
}
