/*
 * Declares lookups of MallCategory data: all category names, one category by name, and a name by
 * int id.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.vip.mall.entity.MallCategory;

import java.util.List;

public abstract interface MallCategoryDao
{
    public abstract List<String> findCategoryNames();

    public abstract MallCategory findCategory(String name);

    public abstract String findCategoryName(int id);
}
