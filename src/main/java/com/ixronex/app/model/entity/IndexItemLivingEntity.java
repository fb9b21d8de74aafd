/*
 * Adds an announce string to what IndexItemBaseEntity holds, readable and writable through plain
 * accessors.
 */
package com.ixronex.app.model.entity;

public class IndexItemLivingEntity extends IndexItemBaseEntity {
	String announce;

	public String getAnnounce() {
		return announce;
	}

	public void setAnnounce(String announce) {
		this.announce = announce;
	}
}
