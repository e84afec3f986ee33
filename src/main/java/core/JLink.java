package core;

/**
 * The link that every object is built with and hands on to the objects it builds. The program
 * runs with no link, and nothing reads a member of it, so it holds nothing.
 */
public class JLink
{
}
