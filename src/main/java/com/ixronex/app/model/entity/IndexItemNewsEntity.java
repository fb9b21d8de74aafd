/*
 * Declares a subclass of IndexItemBaseEntity that adds no members of its own.
 */
package com.ixronex.app.model.entity;

public class IndexItemNewsEntity extends IndexItemBaseEntity {
}
