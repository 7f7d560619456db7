package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.SearchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored search terms; hasSearch lets callers check for a term before saving it again.
 */
public abstract interface SearchDao
{
    public abstract void saveSearch(int paramInt, String paramString);

    public abstract void deleteSearch(String paramString);

    public abstract List<SearchEntity> findAllSearches();

    public abstract boolean hasSearch(String paramString);

    public abstract void saveSearches(ArrayList<String> paramArrayList);

    public abstract int countSearches();
}
