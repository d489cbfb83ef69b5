package app.property.viewed

abstract class ViewedPropertyDependency {

}
