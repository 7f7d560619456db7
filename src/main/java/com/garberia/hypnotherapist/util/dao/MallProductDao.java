package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.vip.mall.entity.City;

import java.util.List;

/**
 * Product lookups that return City entities.
 */
public abstract interface MallProductDao
{
    public abstract List<City> findProducts(int paramInt);

    public abstract City findProduct(String paramString);

    public abstract String findProductName(int paramInt1, int paramInt2);

    public abstract List<String> findProductNames(int paramInt);
}
