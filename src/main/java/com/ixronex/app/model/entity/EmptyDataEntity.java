package com.ixronex.app.model.entity;

/**
 * 用于任何返回data:{}的实体类
 */
public class EmptyDataEntity {
}
