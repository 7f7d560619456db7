/*
 * Declares storage operations for Family records: lookup and deletion by int id, single and bulk
 * insert and delete, clearing, several list queries, and an update that takes a target id.
 */
package com.garberia.hypnotherapist.login.dao;

import com.garberia.hypnotherapist.util.family.Family;

import java.util.List;

public interface FamilyDao {
    public Family getById(int i);

    public List<Family> getAll();

    public void insert(Family family);

    public void insertAll(List<Family> family);

    public List<Family> getAllLocal();

    public void deleteById(int i);

    public void delete(Family family);

    public void deleteAll(List<Family> families);
    public void clear();

    public List<Family> findAll();

    public List<Family> getFamilyList();

    public void update(Family family, int id);
}
