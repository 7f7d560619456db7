package com.garberia.hypnotherapist.util.family;

import com.garberia.hypnotherapist.entity.Entity;

/**
 * A knowledge row (id, title, content) read by DBHelper; the same row the knowledge lists read as
 * Entity.
 */
public class KnowledgeEntity extends Entity {
}
