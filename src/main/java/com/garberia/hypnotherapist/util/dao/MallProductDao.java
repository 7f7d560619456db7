/*
 * Declares lookups of City entries and their names, keyed by a province id, by a name, or by a
 * province id with an id.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.vip.mall.entity.City;

import java.util.List;

public abstract interface MallProductDao
{
    public abstract List<City> findProducts(int provinceId);

    public abstract City findProduct(String name);

    public abstract String findProductName(int provinceId, int id);

    public abstract List<String> findProductNames(int provinceId);
}
