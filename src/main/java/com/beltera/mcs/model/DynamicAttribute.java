/*
 * Holds one dynamically defined attribute as a mutable, serializable bean: id, category and type
 * codes, list and detail ordering, editable and nullable flags, group, labels and a value of any
 * type. Fields are set through plain setters or through with* methods that assign and return the
 * same instance, so calls can be chained after construction. Equality and hashing rest on a shared
 * subset of fields, so an instance works as a map key or set member only while those fields stay
 * unchanged.
 */
package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * value is declared Object, so Java serialization of an instance succeeds only when the object
 * stored there is itself serializable.
 */
public class DynamicAttribute
    implements Serializable {

  /**
   * Every field except maxValue is package-private, so classes in the same package can read and
   * write these without the accessors.
   */
  int                       dynamicAttrId;
  String                    categoryCode;
  String                    type;
  String                    selectedValue;
  /**
   * Starts at 5 for each new instance; only setMaxValue changes it, and it plays no part in equals
   * or hashCode.
   */
  private int               maxValue = 5;
  int                       listDisplayOrder;
  int                       detailDisplayOrder;
  boolean                   editable;
  boolean                   nullable;
  String                    groupId;
  String                    description;
  String                    displayLabel;
  Object                    value;

  /**
   * Leaves the id at 0, the strings and value null and both flags false until they are set.
   */
  public DynamicAttribute () {

  }

  public DynamicAttribute ( int dynamicAttrId ) {

    this.dynamicAttrId = dynamicAttrId;
  }

  public String getCategoryCode () {
    return categoryCode;
  }

  public String getDescription () {
    return description;
  }

  public int getDetailDisplayOrder() {
    return detailDisplayOrder;
  }

  public String getDisplayLabel () {
    return displayLabel;
  }

  public int getDynamicAttrId() {
    return dynamicAttrId;
  }

  public boolean getEditable() {
    return editable;
  }

  public String getGroupId() {
    return groupId;
  }

  public int getListDisplayOrder() {
    return listDisplayOrder;
  }

  public int getMaxValue () {
    return maxValue;
  }

  public boolean getNullable() {
    return nullable;
  }

  public String getSelectedValue () {
    return selectedValue;
  }

  public String getType () {
    return type;
  }

  public Object getValue () {
    return value;
  }

  public void setCategoryCode ( String categoryCode ) {
    this.categoryCode = categoryCode;
  }

  public void setDescription ( String description ) {
    this.description = description;
  }

  public void setDetailDisplayOrder( int detailDisplayOrder ) {
    this.detailDisplayOrder = detailDisplayOrder;
  }

  public void setDisplayLabel ( String displayLabel ) {
    this.displayLabel = displayLabel;
  }

  public void setEditable( boolean editable ) {
    this.editable = editable;
  }

  public void setGroupId( String groupId ) {
    this.groupId = groupId;
  }

  public void setListDisplayOrder( int listDisplayOrder ) {
    this.listDisplayOrder = listDisplayOrder;
  }

  public void setMaxValue ( int maxValue ) {
    this.maxValue = maxValue;
  }

  public void setNullable( boolean nullable ) {
    this.nullable = nullable;
  }

  public void setSelectedValue ( String selectedValue ) {
    this.selectedValue = selectedValue;
  }

  public void setType ( String type ) {
    this.type = type;
  }

  public void setValue ( Object value ) {
    this.value = value;
  }

  public DynamicAttribute withCategoryCode ( String categoryCode ) {
    this.categoryCode = categoryCode;
    return this;
  }

  public DynamicAttribute withDescription ( String description ) {
    this.description = description;
    return this;
  }

  /**
   * The boxed argument is unboxed on assignment, so passing null throws NullPointerException; the
   * same holds for each with* method that takes an Integer or Boolean.
   */
  public DynamicAttribute withDetailDisplayOrder( Integer detailDisplayOrder ) {
    this.detailDisplayOrder = detailDisplayOrder;
    return this;
  }

  public DynamicAttribute withDisplayLabel ( String displayLabel ) {
    this.displayLabel = displayLabel;
    return this;
  }

  public DynamicAttribute withDynamicAttrId( Integer dynamicAttrId ) {
    this.dynamicAttrId = dynamicAttrId;
    return this;
  }

  public DynamicAttribute withEditable( Boolean editable ) {
    this.editable = editable;
    return this;
  }

  public DynamicAttribute withGroupId( String groupId ) {
    this.groupId = groupId;
    return this;
  }

  public DynamicAttribute withListDisplayOrder( Integer listDisplayOrder ) {
    this.listDisplayOrder = listDisplayOrder;
    return this;
  }

  public DynamicAttribute withNullable( Boolean nullable ) {
    this.nullable = nullable;
    return this;
  }

  public DynamicAttribute withType ( String type ) {
    this.type = type;
    return this;
  }

  /**
   * Accepts any DynamicAttribute, subclasses included, through instanceof. It compares ids, orders
   * and flags by value and the other fields with Objects.equals, where two nulls count as equal.
   * selectedValue and maxValue are left out, so attributes differing only there are equal.
   */
  @Override
  public boolean equals( Object o ) {
    if ( this == o ) {
      return true;
    } else if ( ! ( o instanceof DynamicAttribute ) ) {
      return false;
    }
    DynamicAttribute attribute = ( DynamicAttribute ) o;
    return getDynamicAttrId() == attribute.getDynamicAttrId()
        && getListDisplayOrder() == attribute.getListDisplayOrder()
        && getNullable() == attribute.getNullable()
        && getDetailDisplayOrder() == attribute.getDetailDisplayOrder()
        && getEditable() == attribute.getEditable()
        && Objects.equals( description, attribute.description )
        && Objects.equals( getGroupId(), attribute.getGroupId() )
        && Objects.equals( categoryCode, attribute.categoryCode )
        && Objects.equals( getType(), attribute.getType() )
        && Objects.equals( getDisplayLabel(), attribute.getDisplayLabel() )
        && Objects.equals( getValue(), attribute.getValue() );
  }

  /**
   * Hashes exactly the fields that equals compares, so equal objects get equal hashes; a field
   * added to one method has to be added to the other.
   */
  @Override
  public int hashCode() {
    return Objects
        .hash( getDynamicAttrId(), description, getGroupId(), getListDisplayOrder(), getNullable(), categoryCode, getType(),
            getDetailDisplayOrder(), getEditable(), getDisplayLabel(), getValue() );
  }
}
