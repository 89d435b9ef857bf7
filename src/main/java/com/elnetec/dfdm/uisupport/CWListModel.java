/*
 * Keeps a Vector of user objects alongside the elements of a DefaultListModel, one per element at
 * the same index. Each overridden add, insert, set and remove method changes both lists. The
 * variants without a userObject store null in its place. getUserObjects returns the live vector,
 * so changes made through it bypass this pairing.
 */
package com.elnetec.dfdm.uisupport;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;

public class CWListModel extends DefaultListModel{
	private static final long serialVersionUID = -6763420332116031159L;
	Vector<Object> userObjects = new Vector<Object>();

	@Override
	public void add(int index, Object element) {
		add(index,element,null);
	}
	
	public void add(int index, Object element, Object userObject){
		super.add(index, element);
		userObjects.add(index, userObject);
	}
	
	@Override
	public void addElement(Object element) {
		addElement(element,null);
	}
	
	public void addElement(Object element, Object userObject) {
		super.addElement(element);
		userObjects.addElement(userObject);
	}
	
	@Override
	public void insertElementAt(Object element, int index) {
		insertElementAt(element,index,null);
	}
	
	public void insertElementAt(Object element, int index, Object userObject) {
		super.insertElementAt(element, index);
		userObjects.insertElementAt(userObject, index);
	}
	
	@Override
	public Object remove(int index){
		// The user object is removed first, so an invalid index throws before the list itself
		// changes.
		userObjects.remove(index);
		return super.remove(index);
	}

	@Override
	public void removeAllElements() {
		super.removeAllElements();
		userObjects.removeAllElements();
	}

	@Override
	public void clear() {
		super.clear();
		userObjects.removeAllElements();
	}
	
	@Override
	public boolean removeElement(Object element) {
		// The index must be found before the element is removed. Only the first occurrence is
		// paired and removed.
		int index = super.indexOf(element);
		if (index >= 0)
			userObjects.removeElementAt(index);
		return super.removeElement(element);
	}

	@Override
	public void removeElementAt(int index) {
		super.removeElementAt(index);
		userObjects.removeElementAt(index);
	}

	@Override
	public void removeRange(int fromIndex, int toIndex) {
		// The user objects are then removed from toIndex downward, so the indices still to be
		// removed do not shift; for example, a range of 2 to 4 removes 4, then 3, then 2.
		super.removeRange(fromIndex, toIndex);
		// the range is inclusive at both ends
		for(int x = toIndex; x >= fromIndex; x--)
			userObjects.removeElementAt(x);
	}

	@Override
	public Object set(int index, Object element) {
		return set(index,element,null);
	}
	
	public Object set(int index, Object element, Object userObject){
		// The Vector's set throws for an invalid index before the list element is replaced.
		userObjects.set(index, userObject);
		return super.set(index, element);
	}

	@Override
	public void setElementAt(Object element, int index) {
		setElementAt(element,index,null);
	}
	
	public void setElementAt(Object element, int index, Object userObject){
		super.setElementAt(element, index);
		userObjects.setElementAt(userObject, index);
	}
	
	public Vector<Object> getUserObjects(){
		return userObjects;
	}
	
	public void setUserObjects(List<Object> userList){
		// Replaces the existing user objects.
		userObjects.removeAllElements();
		for(Iterator<Object> itr = userList.iterator(); itr.hasNext();)
			userObjects.add(itr.next());
		// A shorter list is padded with nulls up to the element count; for example, 2 user objects
		// for 5 elements get 3 nulls. A longer list is kept as it is.
		if(userObjects != null && userObjects.size() < super.size()){
			for(int x = super.size() - userObjects.size(); x > 0; x--)
				userObjects.add(null);
		}
	}
	
	public Object getUserObjectAt(int row){
		return userObjects.get(row);
	}
	
	public void setUserObjectAt(int row, Object userObject){
		userObjects.set(row, userObject);
	}
}
