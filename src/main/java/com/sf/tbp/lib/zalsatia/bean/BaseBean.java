package com.sf.tbp.lib.zalsatia.bean;

import app.zalsatia.model.JsonBean;

import java.io.Serializable;

/**
 * Abstract parent that lets subclasses be both a JsonBean and Serializable.
 */
public abstract class BaseBean extends JsonBean implements Serializable {
	
}
