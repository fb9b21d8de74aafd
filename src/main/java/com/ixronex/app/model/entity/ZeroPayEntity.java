package com.ixronex.app.model.entity;

/**
 * 零元购实体
 */

public class ZeroPayEntity {
}
