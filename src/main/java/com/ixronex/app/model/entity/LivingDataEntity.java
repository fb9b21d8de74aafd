/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.ixronex.app.model.entity;

public class LivingDataEntity {
}
