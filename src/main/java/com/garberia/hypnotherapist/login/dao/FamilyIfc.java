/*
 * Declares the data access for Family records: single and batch insert, insert or update, update
 * and delete by ID, several lookups, and deleting the whole table.
 */
package com.garberia.hypnotherapist.login.dao;

import com.garberia.hypnotherapist.util.family.Family;

import java.util.List;

public interface FamilyIfc {

    //插入一些新数据
    void insert(List<Family> families);

    void insert(Family family);

    void insertOrUpdate(List<Family> families);

    //按ID修改
    void updateByID(Family family);

    //按ID删除
    void deleteByID(int family_id);

    //查询
    List<Family> findAll();

    List<Family> findAllName();

    Family findAllByFamilyID(int family_id);

    //删除表
    void deleteTable();
}
