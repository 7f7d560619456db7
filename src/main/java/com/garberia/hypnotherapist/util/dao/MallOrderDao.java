/*
 * Declares lookups of MallOrder2 entries by two ints or by one String, and of order names by two
 * or three ints.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.vip.mall.entity.MallOrder2;

import java.util.List;

public abstract interface MallOrderDao
{
    public abstract List<MallOrder2> findOrders(int paramInt1, int paramInt2);

    public abstract MallOrder2 findOrder(String paramString);

    public abstract String findOrderName(int paramInt1, int paramInt2, int paramInt3);

    public abstract List<String> findOrderNames(int paramInt1, int paramInt2);
}
