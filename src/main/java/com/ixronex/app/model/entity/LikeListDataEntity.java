/*
 * Declares an empty class with no fields or methods beyond those inherited from Object.
 */
package com.ixronex.app.model.entity;

public class LikeListDataEntity {
}
