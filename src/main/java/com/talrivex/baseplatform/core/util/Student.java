/*
 * Sample student record for export, set once by its constructor. There are getters only for id,
 * name, age and birthday, so a getter-based lookup sees those four properties and not sex.
 */
package com.talrivex.baseplatform.core.util;

import java.util.Date;

/**
 * 导出示例用的学生
 */
public class Student {

    private Long id;

    private String name;

    private int age;

    private boolean sex;

    private Date birthday;

    public Student(Long id, String name, int age, boolean sex, Date birthday) {
        this.id = id;
        this.name = name;
        this.age = age;
        this.sex = sex;
        this.birthday = birthday;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public Date getBirthday() {
        return birthday;
    }
}
