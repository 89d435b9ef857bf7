/*
 * Empty marker interface used as the element type of models' children lists.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

public interface IBaseModel {
	
}
